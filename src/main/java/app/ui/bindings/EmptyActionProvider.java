/*
 * Supplies a no-op action returning Unit, via SwitchPreviewContentLambda.emptyAction.
 */
package app.ui.bindings;

public final class EmptyActionProvider implements kotlin.jvm.functions.Function0 {
   @Override
   public final Object invoke() {
      return SwitchPreviewContentLambda.emptyAction();
   }
}
