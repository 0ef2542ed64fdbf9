package app.alarm.ui;

import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Function1 taking an androidx.core.util.Pair value; each call passes it with the view model and alarm to
 * AlarmDialogsKt.applyDateRangeChange.
 */
public final class AlarmListSelectionLambda implements Function1 {
    public final AlarmUiModel alarm;
    public final AlarmListViewModel alarmViewModel;

    public AlarmListSelectionLambda(AlarmListViewModel alarmListViewModel, AlarmUiModel alarmUiModel) {
        this.alarmViewModel = alarmListViewModel;
        this.alarm = alarmUiModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return AlarmDialogsKt.applyDateRangeChange(this.alarmViewModel, this.alarm, (androidx.core.util.Pair) obj);
    }
}
