/*
 * Captures a one-argument callback and an alarm draft so that a no-argument invoke passes both to
 * AlarmItemKt.callToggleAlarm and returns its result.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAlarmCallback implements Function0 {
    public final Function1 mapper;
    public final AlarmDraft config;

    public ToggleAlarmCallback(Function1 mapper, AlarmDraft config) {
        this.mapper = mapper;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        return AlarmItemKt.callToggleAlarm(mapper, config);
    }
}
