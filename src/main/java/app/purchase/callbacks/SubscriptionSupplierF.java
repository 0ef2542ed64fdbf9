/*
 * Each invoke returns SubscriptionActivity.buildSuccessDialogWrapper for the activity captured at
 * construction, called anew on each invoke.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import kotlin.jvm.functions.Function0;

public final class SubscriptionSupplierF implements Function0 {
    public final SubscriptionActivity activity;
    
    public SubscriptionSupplierF(final SubscriptionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        return SubscriptionActivity.buildSuccessDialogWrapper(this.activity);
    }
}
