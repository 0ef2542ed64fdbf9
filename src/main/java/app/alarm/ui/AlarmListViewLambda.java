/*
 * Two-argument function that forwards the captured AlarmListComposeView and int, then its t_2 and
 * Integer arguments, to AlarmListComposeView.onBindViewHolder$lambda$4$lambda$3.
 */
package app.alarm.ui;

import com.quanobex.moonworshipper.ui.main.list.AlarmListComposeView;

import j1.t_2;

import kotlin.jvm.functions.Function2;

public final class AlarmListViewLambda implements Function2 {
    /**
     * Holds the AlarmListComposeView; callback holds the int from changed.
     */
    public final AlarmListComposeView alarmViewModel;
    public final int callback;

    public AlarmListViewLambda(AlarmListComposeView alarmListComposeView, int changed) {
        this.alarmViewModel = alarmListComposeView;
        this.callback = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return AlarmListComposeView.onBindViewHolder$lambda$4$lambda$3(this.alarmViewModel, this.callback, (t_2) obj, (Integer) obj2);
    }
}
