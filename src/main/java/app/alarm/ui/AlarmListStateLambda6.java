/*
 * Captures an alarm.AlarmViewModel rather than the list view model; each argument is cast to
 * AlarmUiModel and passed with it to ModalSheetContent.invokeOnSchedule.
 */
package app.alarm.ui;

import alarm.AlarmViewModel;

import kotlin.jvm.functions.Function1;

public final class AlarmListStateLambda6 implements Function1 {
    public final AlarmViewModel alarmViewModel;

    public AlarmListStateLambda6(AlarmViewModel alarmViewModel) {
        this.alarmViewModel = alarmViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return ModalSheetContent.invokeOnSchedule(this.alarmViewModel, (AlarmUiModel) obj);
    }
}
