/*
 * Each invoke returns PurchaseViewModel.readSubscriptionStatus for the view model captured at
 * construction, read afresh on every call.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.PurchaseViewModel;

import kotlin.jvm.functions.Function0;

public final class SubscriptionManagerSupplierB implements Function0 {
    public final PurchaseViewModel $manager;
    
    public SubscriptionManagerSupplierB(final PurchaseViewModel $manager) {
        this.$manager = $manager;
    }
    
    @Override
    public final Object invoke() {
        return PurchaseViewModel.readSubscriptionStatus(this.$manager);
    }
}
