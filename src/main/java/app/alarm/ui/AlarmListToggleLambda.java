/*
 * Boolean callback that casts each argument to Boolean and passes it, after the captured Function2
 * and alarm, to AlarmCardContentKt.invokeOnToggle.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlarmListToggleLambda implements Function1 {
    public final AlarmUiModel alarm;
    public final Function2 onToggle;

    public AlarmListToggleLambda(Function2 function2, AlarmUiModel alarmUiModel) {
        this.onToggle = function2;
        this.alarm = alarmUiModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return AlarmCardContentKt.invokeOnToggle(this.onToggle, this.alarm, (Boolean) obj);
    }
}
