/*
 * Zero-argument callback that calls AlarmLabelSaveAction.save with the captured list view model,
 * alarm and m2_2 state; alarmDialogState holds the AlarmUiModel and callback holds the m2_2 state.
 */
package app.alarm.ui;

import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function0;

public final class AlarmListStateLambda2 implements Function0 {
    public final AlarmUiModel alarmDialogState;
    public final AlarmListViewModel alarmViewModel;
    public final j1.m2_2 callback;

    public AlarmListStateLambda2(AlarmListViewModel alarmListViewModel, AlarmUiModel alarmUiModel, j1.m2_2 state) {
        this.alarmViewModel = alarmListViewModel;
        this.alarmDialogState = alarmUiModel;
        this.callback = state;
    }

    @Override
    public final Object invoke() {
        return AlarmLabelSaveAction.save(this.alarmViewModel, this.alarmDialogState, this.callback);
    }
}
