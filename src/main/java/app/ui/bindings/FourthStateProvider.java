/*
 * Returns the result of PreviewComposable.onDismissHandler$lambda$2() and captures no state.
 */
package app.ui.bindings;

public final class FourthStateProvider implements kotlin.jvm.functions.Function0 {
   @Override
   public final Object invoke() {
      return PreviewComposable.onDismissHandler$lambda$2();
   }
}
