/*
 * Each invoke returns SubscriptionActivity.getUserSettingsWrapper for the activity captured at
 * construction; this supplier keeps no earlier result.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import kotlin.jvm.functions.Function0;

public final class SubscriptionStatusSupplier implements Function0 {
    public final SubscriptionActivity activity;
    
    public SubscriptionStatusSupplier(final SubscriptionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        return SubscriptionActivity.getUserSettingsWrapper(this.activity);
    }
}
