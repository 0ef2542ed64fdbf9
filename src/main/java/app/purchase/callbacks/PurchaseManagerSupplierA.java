/*
 * Each invoke returns PurchaseViewModel.readPurchaseManager applied to the view model captured at
 * construction; nothing is stored between calls.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.PurchaseViewModel;

import kotlin.jvm.functions.Function0;

public final class PurchaseManagerSupplierA implements Function0 {
    public final PurchaseViewModel $manager;
    
    public PurchaseManagerSupplierA(final PurchaseViewModel $manager) {
        this.$manager = $manager;
    }
    
    @Override
    public final Object invoke() {
        return PurchaseViewModel.readPurchaseManager(this.$manager);
    }
}
