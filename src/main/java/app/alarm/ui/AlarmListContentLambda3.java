/*
 * Holds three final values captured once, so repeated invocations differ only in the t_2 and
 * Integer arguments.
 */
package app.alarm.ui;

import app.alarm8.ObbeliaAlarmUiModel;

import j1.t_2;

import kotlin.jvm.functions.Function2;

/**
 * Forwards the obbelia model, the g1.q0_2 value and the int to
 * AlarmCardItemKt.ObbeliaUpcomingAlarmTime.
 */
public final class AlarmListContentLambda3 implements Function2 {
    public final ObbeliaAlarmUiModel alarm;
    /**
     * Despite the name, holds the int from changed; callback holds the g1.q0_2 value.
     */
    public final int alarmViewModel;
    public final g1.q0_2 callback;

    public AlarmListContentLambda3(ObbeliaAlarmUiModel obbeliaAlarmUiModel, g1.q0_2 columnScope, int changed) {
        this.alarm = obbeliaAlarmUiModel;
        this.callback = columnScope;
        this.alarmViewModel = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Argument order is model, g1.q0_2 value, int, then the call's own two arguments.
        return AlarmCardItemKt.ObbeliaUpcomingAlarmTime(this.alarm, this.callback, this.alarmViewModel, (t_2) obj, (Integer) obj2);
    }
}
