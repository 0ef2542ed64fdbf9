/*
 * Keeps an AlarmViewModel and, when invoked with no arguments, returns
 * AlarmDialogsKt.clearAlarmInputEntry applied to it.
 */
package app.alarm.ui;

import alarm.AlarmViewModel;

import kotlin.jvm.functions.Function0;

public final class AlarmSnapshot implements Function0 {
    public final AlarmViewModel holder;

    public AlarmSnapshot(AlarmViewModel h) {
        holder = h;
    }

    @Override
    public final Object invoke() {
        return AlarmDialogsKt.clearAlarmInputEntry(holder);
    }
}
