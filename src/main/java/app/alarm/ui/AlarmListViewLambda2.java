/*
 * Zero-argument callback that passes the captured coroutine scope and g0.m1_2 value to
 * AlarmListComposeView.scrollToTop$lambda$4 and returns its result.
 */
package app.alarm.ui;

import com.quanobex.moonworshipper.ui.main.list.AlarmListComposeView;

import kotlin.jvm.functions.Function0;

public final class AlarmListViewLambda2 implements Function0 {
    /**
     * Holds the CoroutineScope despite its name; callback holds the g0.m1_2 value.
     */
    public final kotlinx.coroutines.CoroutineScope alarmViewModel;
    public final g0.m1_2 callback;

    public AlarmListViewLambda2(kotlinx.coroutines.CoroutineScope coroutineScope, g0.m1_2 lazyListState) {
        this.alarmViewModel = coroutineScope;
        this.callback = lazyListState;
    }

    @Override
    public final Object invoke() {
        return AlarmListComposeView.scrollToTop$lambda$4(this.alarmViewModel, this.callback);
    }
}
