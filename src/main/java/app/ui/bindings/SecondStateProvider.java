/*
 * Returns the result of PreviewComposable.onSkipHandler$lambda$1() and captures no state.
 */
package app.ui.bindings;

public final class SecondStateProvider implements kotlin.jvm.functions.Function0 {
   @Override
   public final Object invoke() {
      return PreviewComposable.onSkipHandler$lambda$1();
   }
}
