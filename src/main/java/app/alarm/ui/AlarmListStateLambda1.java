/*
 * Two-argument function that forwards the captured alarm, Function1 and int, then its t_2 and
 * Integer arguments, to AlarmItemKt.renderSelectedAlarmChallengeDetailRow.
 */
package app.alarm.ui;

import j1.t_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlarmListStateLambda1 implements Function2 {
    public final AlarmUiModel alarmModel;
    /**
     * Holds the Function1, not an alarm; the model is in alarmModel and the int in
     * selectedAlarmId.
     */
    public final Function1 alarm;
    public final int selectedAlarmId;

    public AlarmListStateLambda1(AlarmUiModel alarmUiModel, Function1 function1, int selectedAlarmId) {
        this.alarmModel = alarmUiModel;
        this.alarm = function1;
        this.selectedAlarmId = selectedAlarmId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return AlarmItemKt.renderSelectedAlarmChallengeDetailRow(this.alarmModel, this.alarm, this.selectedAlarmId, (t_2) obj, (Integer) obj2);
    }
}
