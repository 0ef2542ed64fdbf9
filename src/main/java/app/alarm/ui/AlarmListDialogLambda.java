/*
 * One-argument function taking a WakeupCheckIntervalOption; each call passes it, after the
 * captured entitlements, context, list view model, alarm and m2_2 state, to
 * IconSelectionItemKt.handleOptionClickEntry.
 */
package app.alarm.ui;

import android.content.Context;

import app.alarm8.AlarmListViewModel;
import app.entitlements.Entitlements;

import kotlin.jvm.functions.Function1;

public final class AlarmListDialogLambda implements Function1 {
    public final AlarmListViewModel alarmViewModel;
    /**
     * Named context but holds the Entitlements; the Android Context is in appContext and the m2_2
     * state in view.
     */
    public final Entitlements context;
    public final AlarmUiModel alarm;
    public final Context appContext;
    public final j1.m2_2 view;

    public AlarmListDialogLambda(Entitlements entitlements, Context context, AlarmListViewModel alarmListViewModel, AlarmUiModel alarmUiModel, j1.m2_2 state) {
        this.context = entitlements;
        this.appContext = context;
        this.alarmViewModel = alarmListViewModel;
        this.alarm = alarmUiModel;
        this.view = state;
    }

    @Override
    public final Object invoke(Object obj) {
        return IconSelectionItemKt.handleOptionClickEntry(this.context, this.appContext, this.alarmViewModel, this.alarm, this.view, (WakeupCheckIntervalOption) obj);
    }
}
