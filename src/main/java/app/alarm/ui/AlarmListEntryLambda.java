/*
 * Zero-argument callback that calls AlarmItemKt.callWeekdayClick with the captured Function2,
 * alarm and map entry and returns its result.
 */
package app.alarm.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlarmListEntryLambda implements Function0 {
    public final Function2 callback;
    public final AlarmUiModel alarm;
    /**
     * Raw types are used, so the entry's key and value types are not checked here.
     */
    public final Map.Entry entryState;

    public AlarmListEntryLambda(Function2 function2, AlarmUiModel alarmUiModel, Map.Entry entry) {
        this.callback = function2;
        this.alarm = alarmUiModel;
        this.entryState = entry;
    }

    @Override
    public final Object invoke() {
        return AlarmItemKt.callWeekdayClick(this.callback, this.alarm, this.entryState);
    }
}
