/*
 * Zero-argument callback that calls WakeupCheckBottomSheetKt.invokeOption with the captured
 * Function1 and WakeupCheckIntervalOption; despite its name, the alarm field holds that option,
 * not an alarm.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AlarmListEntryLambda6 implements Function0 {
    public final WakeupCheckIntervalOption alarm;
    public final Function1 callback;

    public AlarmListEntryLambda6(Function1 function1, WakeupCheckIntervalOption wakeupCheckIntervalOption) {
        this.callback = function1;
        this.alarm = wakeupCheckIntervalOption;
    }

    @Override
    public final Object invoke() {
        return WakeupCheckBottomSheetKt.invokeOption(this.callback, this.alarm);
    }
}
