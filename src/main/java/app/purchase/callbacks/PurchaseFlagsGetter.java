/*
 * Adapts the static PurchaseViewModel.getPurchaseFlags call into a stateless no-argument Kotlin
 * function object.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.PurchaseViewModel;

import kotlin.jvm.functions.Function0;

public final class PurchaseFlagsGetter implements Function0 {
   @Override
   public final Object invoke() {
      return PurchaseViewModel.getPurchaseFlags();
   }
}
