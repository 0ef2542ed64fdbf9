/*
 * Two-argument function that forwards the captured alarm and int, followed by its t_2 and Integer
 * arguments, to DeleteAlarmDialogKt.deleteAlarmDialogBridge.
 */
package app.alarm.ui;

import j1.t_2;

import kotlin.jvm.functions.Function2;

public final class AlarmListEntryLambda11 implements Function2 {
    public final AlarmUiModel alarmModel;
    /**
     * Holds the int given as changed.
     */
    public final int alarm;

    public AlarmListEntryLambda11(AlarmUiModel alarmUiModel, int changed) {
        this.alarmModel = alarmUiModel;
        this.alarm = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return DeleteAlarmDialogKt.deleteAlarmDialogBridge(this.alarmModel, this.alarm, (t_2) obj, (Integer) obj2);
    }
}
