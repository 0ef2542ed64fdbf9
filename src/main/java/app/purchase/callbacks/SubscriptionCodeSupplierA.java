/*
 * Holds no fields; every invoke returns a new call to PurchaseViewModel.createSubscriptionCode.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.PurchaseViewModel;

import kotlin.jvm.functions.Function0;

public final class SubscriptionCodeSupplierA implements Function0 {
    @Override
    public final Object invoke() {
        return PurchaseViewModel.createSubscriptionCode();
    }
}
