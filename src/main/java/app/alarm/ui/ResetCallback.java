/*
 * One-argument function bound to an AlarmListViewModel: casts its argument to AlarmDraft and
 * passes both to ModalSheetContent.onReset.
 */
package app.alarm.ui;

import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function1;

public final class ResetCallback implements Function1 {
    public final AlarmListViewModel source;

    public ResetCallback(AlarmListViewModel source) {
        this.source = source;
    }

    @Override
    public final Object invoke(Object alarmDraft) {
        return ModalSheetContent.onReset(source, (AlarmDraft) alarmDraft);
    }
}
