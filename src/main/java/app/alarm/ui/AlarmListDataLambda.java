/*
 * One-argument function that, for each f0.q0_2 argument, calls
 * WakeupCheckBottomSheetKt.buildOptionListEntry with the captured alarm list, entitlements,
 * context, list view model, alarm and m2_2 state.
 */
package app.alarm.ui;

import android.content.Context;

import app.alarm8.AlarmListViewModel;
import app.entitlements.Entitlements;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AlarmListDataLambda implements Function1 {
    public final List alarms;
    public final AlarmListViewModel alarmViewModel;
    public final j1.m2_2 authViewModel;
    public final AlarmUiModel callback;
    /**
     * Holds the Entitlements object, while appContext holds the Android Context and callback the
     * AlarmUiModel.
     */
    public final Entitlements context;
    public final Context appContext;

    public AlarmListDataLambda(List list, Entitlements entitlements, Context context, AlarmListViewModel alarmListViewModel, AlarmUiModel alarmUiModel, j1.m2_2 state) {
        this.alarms = list;
        this.context = entitlements;
        this.appContext = context;
        this.alarmViewModel = alarmListViewModel;
        this.callback = alarmUiModel;
        this.authViewModel = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // The list reference is stored, not copied, so changes made to that list after
        // construction are seen by later calls.
        return WakeupCheckBottomSheetKt.buildOptionListEntry(this.alarms, this.context, this.appContext, this.alarmViewModel, this.callback, this.authViewModel, (f0.q0_2) obj);
    }
}
