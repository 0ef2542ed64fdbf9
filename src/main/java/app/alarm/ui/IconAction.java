/*
 * Captures a one-argument callback and an alarm draft, and a no-argument invoke passes both to
 * ExpandedIconBuilder.invokeIcon and returns its result.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IconAction implements Function0 {
    public final Function1 mapper;
    public final AlarmDraft config;

    public IconAction(Function1 alarmEnabledMode, AlarmDraft alarm) {
        this.mapper = alarmEnabledMode;
        this.config = alarm;
    }

    @Override
    public final Object invoke() {
        return ExpandedIconBuilder.invokeIcon(mapper, config);
    }
}
