package app.alarm.ui;

import app.alarm8.ObbeliaAlarmUiModel;

import kotlin.jvm.functions.Function1;

/**
 * Boolean callback for a obbelia alarm; each value goes with the Function1 and model to
 * AlarmListContentKt.invokeOnToggle.
 */
public final class AlarmListToggleLambda2 implements Function1 {
    public final ObbeliaAlarmUiModel alarm;
    public final Function1 onToggle;

    public AlarmListToggleLambda2(Function1 function1, ObbeliaAlarmUiModel obbeliaAlarmUiModel) {
        this.onToggle = function1;
        this.alarm = obbeliaAlarmUiModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return AlarmListContentKt.invokeOnToggle(this.onToggle, this.alarm, (Boolean) obj);
    }
}
