/*
 * One-argument function holding a callback and an alarm draft: invoke casts its input to Boolean
 * and calls ExpandedToggleBuilder.invokeToggle with all three.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function1 {
    public final Function1 mapper;
    public final AlarmDraft config;

    public ToggleCallback(Function1 alarmEnabledMode, AlarmDraft alarm) {
        this.mapper = alarmEnabledMode;
        this.config = alarm;
    }

    @Override
    public final Object invoke(Object input) {
        return ExpandedToggleBuilder.invokeToggle(mapper, config, (Boolean) input);
    }
}
