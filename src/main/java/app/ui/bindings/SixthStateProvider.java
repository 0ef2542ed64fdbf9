/*
 * Returns the result of PreviewComposable.onSnoozeHandler$lambda$5() and captures no state.
 */
package app.ui.bindings;

public final class SixthStateProvider implements kotlin.jvm.functions.Function0 {
   @Override
   public final Object invoke() {
      return PreviewComposable.onSnoozeHandler$lambda$5();
   }
}
