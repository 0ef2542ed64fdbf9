/*
 * Binds an AlarmListViewModel so that invoke casts its argument to AlarmUiModel and returns
 * ModalSheetContent.onUpdateTime for the view model and that item.
 */
package app.alarm.ui;

import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function1;

public final class SourceFunction implements Function1 {
    public final AlarmListViewModel source;

    public SourceFunction(AlarmListViewModel alarmListViewModel) {
        this.source = alarmListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return ModalSheetContent.onUpdateTime(this.source, (AlarmUiModel) obj);
    }
}
