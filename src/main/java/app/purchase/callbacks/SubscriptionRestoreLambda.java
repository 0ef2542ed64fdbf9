/*
 * On each two-argument invoke, it passes the captured activity, ints $index and $count, a Feature
 * and int $wifiLock, then the arguments cast to j1.t_2 and Integer, to
 * SubscriptionActivity.featureRowWrapper, returning that result.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.PurchaseViewModel;
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import kotlin.jvm.functions.Function2;

public final class SubscriptionRestoreLambda implements Function2 {
    public final SubscriptionActivity activity;
    public final PurchaseViewModel.Feature $callback;
    public final int $count;
    public final int $index;
    public final int $wifiLock;
    
    public SubscriptionRestoreLambda(final SubscriptionActivity activity, final int $index, final int $count, final PurchaseViewModel.Feature $callback, final int $wifiLock) {
        this.activity = activity;
        this.$index = $index;
        this.$count = $count;
        this.$callback = $callback;
        this.$wifiLock = $wifiLock;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        // The three ints go out as $index, $count, $wifiLock; they share a type, so swapping two
        // would compile silently.
        return SubscriptionActivity.featureRowWrapper(this.activity, this.$index, this.$count, this.$callback, this.$wifiLock, (j1.t_2) o, (Integer) o1);
    }
}
