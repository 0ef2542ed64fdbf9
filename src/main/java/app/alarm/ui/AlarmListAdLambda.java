/*
 * Zero-argument callback that, when run, calls DeleteDialogConfirmKt.finishAndDeleteAction with
 * the captured context, list view model and alarm and returns its result.
 */
package app.alarm.ui;

import android.content.Context;

import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function0;

public final class AlarmListAdLambda implements Function0 {
    public final AlarmListViewModel alarmViewModel;
    public final AlarmUiModel alarm;
    /**
     * Holds the Android Context, despite the name state.
     */
    public final Context state;

    public AlarmListAdLambda(Context context, AlarmListViewModel alarmListViewModel, AlarmUiModel alarmUiModel) {
        this.state = context;
        this.alarmViewModel = alarmListViewModel;
        this.alarm = alarmUiModel;
    }

    @Override
    public final Object invoke() {
        return DeleteDialogConfirmKt.finishAndDeleteAction(this.state, this.alarmViewModel, this.alarm);
    }
}
