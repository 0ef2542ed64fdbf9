/*
 * Zero-argument callback that calls AlarmLabelDoneButton.createDoneAction with the captured list
 * view model and alarm; the constructor takes the view model first, matching the call order.
 */
package app.alarm.ui;

import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function0;

public final class AlarmListEntryLambda2 implements Function0 {
    public final AlarmUiModel alarm;
    public final AlarmListViewModel alarmViewModel;

    public AlarmListEntryLambda2(AlarmListViewModel alarmListViewModel, AlarmUiModel alarmUiModel) {
        this.alarmViewModel = alarmListViewModel;
        this.alarm = alarmUiModel;
    }

    @Override
    public final Object invoke() {
        return AlarmLabelDoneButton.createDoneAction(this.alarmViewModel, this.alarm);
    }
}
