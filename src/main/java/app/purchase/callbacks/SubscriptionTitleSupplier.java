/*
 * Each invoke returns SubscriptionActivity.DialogActionListener.getSelectedPlan for the captured
 * activity, read again on every call rather than stored.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import kotlin.jvm.functions.Function0;

public final class SubscriptionTitleSupplier implements Function0 {
    public final SubscriptionActivity activity;
    
    public SubscriptionTitleSupplier(final SubscriptionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        return SubscriptionActivity.DialogActionListener.getSelectedPlan(this.activity);
    }
}
