/*
 * Captures the activity, a y1.n_2 list state, a boolean, a y0_2 selection and two ints. On each
 * two-argument invoke, it forwards them, plus the arguments cast to j1.t_2 and Integer, to
 * SubscriptionActivity.scrollDownButtonWrapper.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import ui.lazy.list.y0_2;

import kotlin.jvm.functions.Function2;

public final class SubscriptionUpdateLambda implements Function2 {
    public final SubscriptionActivity activity;
    public final y1.n_2 $listState;
    public final boolean $showCancelButton;
    public final y0_2 $selection;
    public final int $wakelock;
    public final int $wifiLock;
    
    public SubscriptionUpdateLambda(final SubscriptionActivity activity, final y1.n_2 $listState, final boolean $showCancelButton, final y0_2 $selection, final int $wakelock, final int $wifiLock) {
        this.activity = activity;
        this.$listState = $listState;
        this.$showCancelButton = $showCancelButton;
        this.$selection = $selection;
        this.$wakelock = $wakelock;
        this.$wifiLock = $wifiLock;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        // $wakelock goes before $wifiLock; both are ints, so swapping them would compile but pass
        // each value in the other's place.
        return SubscriptionActivity.scrollDownButtonWrapper(this.activity, this.$listState, this.$showCancelButton, this.$selection, this.$wakelock, this.$wifiLock, (j1.t_2) o, (Integer) o1);
    }
}
