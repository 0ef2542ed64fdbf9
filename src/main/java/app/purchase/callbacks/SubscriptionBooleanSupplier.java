/*
 * Each invoke returns SubscriptionActivity.openPurchaseSuccessScreenWrapper for the captured
 * activity, so that call runs once per invoke rather than at construction.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import kotlin.jvm.functions.Function0;

public final class SubscriptionBooleanSupplier implements Function0 {
    public final SubscriptionActivity activity;
    
    public SubscriptionBooleanSupplier(final SubscriptionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        return SubscriptionActivity.openPurchaseSuccessScreenWrapper(this.activity);
    }
}
