/*
 * Holds no fields; it casts its argument to FeatureModel and returns
 * SubscriptionActivity.matchesFirstFeatureWrapper's result for it.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import kotlin.jvm.functions.Function1;

public final class SubscriptionResultCallback implements Function1 {
    @Override
    public final Object invoke(final Object o) {
        return SubscriptionActivity.matchesFirstFeatureWrapper((FeatureModel)o);
    }
}
