/*
 * Stores one int and, on each invoke, hands it with the Composer and the Integer change value to
 * AlarmDialogsKt.alarmDialogsEntry, returning that call's result.
 */
package app.alarm.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AlarmDialogsEntryCall implements Function2 {
    public final int index;

    public AlarmDialogsEntryCall(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return AlarmDialogsKt.alarmDialogsEntry(index, (Composer) composer, (Integer) changed);
    }
}
