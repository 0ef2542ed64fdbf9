/*
 * Two-argument function that forwards the captured g1.k7_2 value, list, alarm and int, then its
 * t_2 and Integer arguments, to WakeupCheckBottomSheetKt.iconSelectionGridEntry.
 */
package app.alarm.ui;

import j1.t_2;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class AlarmListSectionLambda implements Function2 {
    public final int changed;
    public final AlarmUiModel alarm;
    /**
     * alarmViewModel holds the g1.k7_2 value and callback the List; neither is a view model or a
     * callback.
     */
    public final g1.k7_2 alarmViewModel;
    public final List callback;

    public AlarmListSectionLambda(g1.k7_2 sheetState, List list, AlarmUiModel alarmUiModel, int changed) {
        this.alarmViewModel = sheetState;
        this.callback = list;
        this.alarm = alarmUiModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return WakeupCheckBottomSheetKt.iconSelectionGridEntry(this.alarmViewModel, this.callback, this.alarm, this.changed, (t_2) obj, (Integer) obj2);
    }
}
