/*
 * Two-argument function that forwards the captured alarm and int (stored in alarmViewModel) and
 * then its t_2 and Integer arguments to WakeupCheckBottomSheetKt.renderWeekDaySelectorItem.
 */
package app.alarm.ui;

import j1.t_2;

import kotlin.jvm.functions.Function2;

public final class AlarmListStateLambda5 implements Function2 {
    public final AlarmUiModel alarm;
    public final int alarmViewModel;

    public AlarmListStateLambda5(AlarmUiModel alarmUiModel, int changed) {
        this.alarm = alarmUiModel;
        this.alarmViewModel = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return WakeupCheckBottomSheetKt.renderWeekDaySelectorItem(this.alarm, this.alarmViewModel, (t_2) obj, (Integer) obj2);
    }
}
