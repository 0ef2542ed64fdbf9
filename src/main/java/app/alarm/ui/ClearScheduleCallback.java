/*
 * One-argument function bound to an AlarmListViewModel: the argument is cast to AlarmDraft and
 * both go to ModalSheetContent.onClearSchedule.
 */
package app.alarm.ui;

import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function1;

public final class ClearScheduleCallback implements Function1 {
    public final AlarmListViewModel source;

    public ClearScheduleCallback(AlarmListViewModel source) {
        this.source = source;
    }

    @Override
    public final Object invoke(Object alarmDraft) {
        return ModalSheetContent.onClearSchedule(source, (AlarmDraft) alarmDraft);
    }
}
