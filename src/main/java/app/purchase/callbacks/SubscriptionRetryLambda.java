/*
 * On each two-argument invoke, it passes the captured activity and $$dirty, then the arguments
 * cast to j1.t_2 and Integer, to SubscriptionActivity.appBarWrapper and returns that result.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import kotlin.jvm.functions.Function2;

public final class SubscriptionRetryLambda implements Function2 {
    public final SubscriptionActivity activity;
    public final int $$dirty;
    
    public SubscriptionRetryLambda(final SubscriptionActivity activity, final int $$dirty) {
        this.activity = activity;
        this.$$dirty = $$dirty;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        return SubscriptionActivity.appBarWrapper(this.activity, this.$$dirty, (j1.t_2) o, (Integer) o1);
    }
}
