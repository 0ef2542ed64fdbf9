/*
 * Zero-argument callback returning whatever MainScreenBottomAdBanner.getUnitResult() yields.
 */
package app.ui.bindings;

public final class EmptyAdCallback implements kotlin.jvm.functions.Function0 {
   @Override
   public final Object invoke() {
      return MainScreenBottomAdBanner.getUnitResult();
   }
}
