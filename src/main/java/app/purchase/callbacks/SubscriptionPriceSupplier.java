/*
 * Each invoke returns SubscriptionActivity.DialogActionListener.onPlanSelected for the activity
 * captured at construction, with no stored result.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import kotlin.jvm.functions.Function0;

public final class SubscriptionPriceSupplier implements Function0 {
    public final SubscriptionActivity activity;
    
    public SubscriptionPriceSupplier(final SubscriptionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        return SubscriptionActivity.DialogActionListener.onPlanSelected(this.activity);
    }
}
