/*
 * Returns the result of PreviewComposable.onConfirmHandler$lambda$4() and captures no state.
 */
package app.ui.bindings;

public final class FifthStateProvider implements kotlin.jvm.functions.Function0 {
   @Override
   public final Object invoke() {
      return PreviewComposable.onConfirmHandler$lambda$4();
   }
}
