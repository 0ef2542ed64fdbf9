/*
 * Captures a one-argument callback and an alarm draft and, on a no-argument invoke, passes both to
 * DismissRowBuilder.invokeDismiss, returning its result.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAction implements Function0 {
    public final Function1 mapper;
    public final AlarmDraft config;

    public DismissAction(Function1 alarmEnabledMode, AlarmDraft alarm) {
        this.mapper = alarmEnabledMode;
        this.config = alarm;
    }

    @Override
    public final Object invoke() {
        return DismissRowBuilder.invokeDismiss(mapper, config);
    }
}
