/*
 * Two-argument function bound to an AlarmListViewModel: casts its arguments to AlarmDraft and
 * Integer and passes them with the model to ModalSheetContent.onSetSnooze.
 */
package app.alarm.ui;

import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function2;

public final class SetSnoozeCallback implements Function2 {
    public final AlarmListViewModel source;

    public SetSnoozeCallback(AlarmListViewModel source) {
        this.source = source;
    }

    @Override
    public final Object invoke(Object alarmDraft, Object value) {
        return ModalSheetContent.onSetSnooze(source, (AlarmDraft) alarmDraft, (Integer) value);
    }
}
