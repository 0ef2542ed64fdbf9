/*
 * Captures an alarm draft and two one-argument callbacks; each no-argument invoke calls
 * ExpandedPauseContent.invokePauseToggle with the draft first, then first and second in
 * constructor order.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PauseToggleAction implements Function0 {
    public final AlarmDraft config;
    public final Function1 first;
    public final Function1 second;

    public PauseToggleAction(AlarmDraft alarm, Function1 onAlarmSilenceNextChanged, Function1 onAlarmScheduleChanged) {
        this.config = alarm;
        this.first = onAlarmSilenceNextChanged;
        this.second = onAlarmScheduleChanged;
    }

    @Override
    public final Object invoke() {
        return ExpandedPauseContent.invokePauseToggle(config, first, second);
    }
}
