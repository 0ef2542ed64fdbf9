/*
 * Adapts an AlarmListViewModel into a one-argument function: invoke casts its argument to
 * AlarmUiModel and returns ModalSheetContent.onDuplicate for that view model and item.
 */
package app.alarm.ui;

import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function1;

public final class ItemBinderFunction implements Function1 {
    public final AlarmListViewModel source;

    public ItemBinderFunction(AlarmListViewModel alarmListViewModel) {
        this.source = alarmListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return ModalSheetContent.onDuplicate(this.source, (AlarmUiModel) obj);
    }
}
