/*
 * Two-argument function that casts its arguments to AlarmUiModel and Boolean and passes them with
 * the captured list view model to ModalSheetContent.invokeOnSetEnabled.
 */
package app.alarm.ui;

import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function2;

public final class AlarmListStateLambda12 implements Function2 {
    public final AlarmListViewModel alarmViewModel;

    public AlarmListStateLambda12(AlarmListViewModel alarmListViewModel) {
        this.alarmViewModel = alarmListViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ModalSheetContent.invokeOnSetEnabled(this.alarmViewModel, (AlarmUiModel) obj, (Boolean) obj2);
    }
}
