/*
 * Returns the result of PreviewComposable.onCancelHandler$lambda$0() and captures no state.
 */
package app.ui.bindings;

public final class FirstStateProvider implements kotlin.jvm.functions.Function0 {
   @Override
   public final Object invoke() {
      return PreviewComposable.onCancelHandler$lambda$0();
   }
}
