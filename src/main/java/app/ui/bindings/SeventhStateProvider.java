/*
 * Returns the result of MainToolbarComposableKt.emptyResult$lambda$17() and captures no state.
 */
package app.ui.bindings;

public final class SeventhStateProvider implements kotlin.jvm.functions.Function0 {
   @Override
   public final Object invoke() {
      return MainToolbarComposableKt.emptyResult$lambda$17();
   }
}
