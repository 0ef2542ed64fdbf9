/*
 * Binds an alarm draft and an int so each (Composer, Integer) invoke calls
 * AlarmItemKt.renderUpcomingAlarmContent with them and returns that call's result.
 */
package app.alarm.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class UpcomingAlarmContent implements Function2 {
    public final AlarmDraft config;
    public final int index;

    public UpcomingAlarmContent(AlarmDraft alarm, int disabled) {
        config = alarm;
        index = disabled;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return AlarmItemKt.renderUpcomingAlarmContent(config, index, (Composer) composer, (Integer) changed);
    }
}
