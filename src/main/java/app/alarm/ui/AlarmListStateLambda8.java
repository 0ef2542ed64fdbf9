/*
 * One-argument function that casts each argument to AlarmUiModel and passes it with the captured
 * list view model to ModalSheetContent.invokeOnCopy.
 */
package app.alarm.ui;

import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function1;

public final class AlarmListStateLambda8 implements Function1 {
    public final AlarmListViewModel alarmViewModel;

    public AlarmListStateLambda8(AlarmListViewModel alarmListViewModel) {
        this.alarmViewModel = alarmListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return ModalSheetContent.invokeOnCopy(this.alarmViewModel, (AlarmUiModel) obj);
    }
}
