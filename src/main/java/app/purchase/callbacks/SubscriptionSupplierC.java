/*
 * Holds no fields; every invoke returns PurchaseViewModel.createSubscriptionList's result.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.PurchaseViewModel;

import kotlin.jvm.functions.Function0;

public final class SubscriptionSupplierC implements Function0 {
    @Override
    public final Object invoke() {
        return PurchaseViewModel.createSubscriptionList();
    }
}
