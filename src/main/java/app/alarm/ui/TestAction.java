/*
 * Captures a one-argument callback and an alarm draft, and a no-argument invoke passes both to
 * ExpandedTestBuilder.invokeTest and returns its result.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TestAction implements Function0 {
    public final Function1 mapper;
    public final AlarmDraft config;

    public TestAction(Function1 alarmEnabledMode, AlarmDraft alarm) {
        this.mapper = alarmEnabledMode;
        this.config = alarm;
    }

    @Override
    public final Object invoke() {
        return ExpandedTestBuilder.invokeTest(mapper, config);
    }
}
