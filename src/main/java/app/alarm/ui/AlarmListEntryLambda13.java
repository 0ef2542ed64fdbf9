/*
 * Zero-argument callback that passes the captured Function1 and alarm to
 * AlarmItemKt.callSelectAlarm on every run, returning what that call returns.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AlarmListEntryLambda13 implements Function0 {
    public final Function1 callback;
    public final AlarmUiModel alarm;

    public AlarmListEntryLambda13(Function1 function1, AlarmUiModel alarmUiModel) {
        this.callback = function1;
        this.alarm = alarmUiModel;
    }

    @Override
    public final Object invoke() {
        return AlarmItemKt.callSelectAlarm(this.callback, this.alarm);
    }
}
