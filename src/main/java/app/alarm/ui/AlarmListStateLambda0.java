/*
 * One-argument function that casts each argument to AlarmUiModel and passes it with the captured
 * list view model to ModalSheetContent.invokeOnDismiss.
 */
package app.alarm.ui;

import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function1;

public final class AlarmListStateLambda0 implements Function1 {
    public final AlarmListViewModel alarmViewModel;

    public AlarmListStateLambda0(AlarmListViewModel alarmListViewModel) {
        this.alarmViewModel = alarmListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return ModalSheetContent.invokeOnDismiss(this.alarmViewModel, (AlarmUiModel) obj);
    }
}
