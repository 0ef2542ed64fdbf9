/*
 * Two-argument function that forwards the captured alarm, Function1 and int, then its t_2 and
 * Integer arguments, to AlarmItemKt.renderEmptyAlarmChallengeRow.
 */
package app.alarm.ui;

import j1.t_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlarmListEntryLambda7 implements Function2 {
    public final AlarmUiModel alarmModel;
    /**
     * Holds the Function1, despite the name; the model is in alarmModel.
     */
    public final Function1 alarm;
    public final int changed;

    public AlarmListEntryLambda7(AlarmUiModel alarmUiModel, Function1 function1, int changed) {
        this.alarmModel = alarmUiModel;
        this.alarm = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return AlarmItemKt.renderEmptyAlarmChallengeRow(this.alarmModel, this.alarm, this.changed, (t_2) obj, (Integer) obj2);
    }
}
