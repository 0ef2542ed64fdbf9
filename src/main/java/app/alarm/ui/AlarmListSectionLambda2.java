/*
 * Two-argument function that forwards the captured WakeupCheckIntervalOption, boolean, Function1
 * and int, then its t_2 and Integer arguments, to WakeupCheckBottomSheetKt.intervalRow.
 */
package app.alarm.ui;

import j1.t_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlarmListSectionLambda2 implements Function2 {
    public final Function1 onSelected;
    /**
     * alarm holds the int from changed, callback the boolean and context the
     * WakeupCheckIntervalOption.
     */
    public final int alarm;
    public final boolean callback;
    public final WakeupCheckIntervalOption context;

    public AlarmListSectionLambda2(WakeupCheckIntervalOption wakeupCheckIntervalOption, boolean booleanValue, Function1 function1, int changed) {
        this.context = wakeupCheckIntervalOption;
        this.callback = booleanValue;
        this.onSelected = function1;
        this.alarm = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return WakeupCheckBottomSheetKt.intervalRow(this.context, this.callback, this.onSelected, this.alarm, (t_2) obj, (Integer) obj2);
    }
}
