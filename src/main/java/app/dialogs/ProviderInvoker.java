/*
 * Zero-argument function that, each time it is invoked, returns
 * SunriseSunsetViewModel.getAppInstance for the owner captured at construction.
 */
package app.dialogs;

import kotlin.jvm.functions.Function0;

public final class ProviderInvoker implements Function0 {
   public final SunriseSunsetViewModel owner;

   public ProviderInvoker(SunriseSunsetViewModel owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      return SunriseSunsetViewModel.getAppInstance(this.owner);
   }
}
