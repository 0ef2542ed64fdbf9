/*
 * Binds an AlarmListViewModel so that a no-argument invoke returns
 * WakeupCheckBottomSheetKt.dismissSheetEntry for that view model, deferring the call until
 * invoked.
 */
package app.alarm.ui;

import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function0;

public final class SourceProviderFunction implements Function0 {
    public final AlarmListViewModel source;

    public SourceProviderFunction(AlarmListViewModel alarmListViewModel) {
        this.source = alarmListViewModel;
    }

    @Override
    public final Object invoke() {
        return WakeupCheckBottomSheetKt.dismissSheetEntry(this.source);
    }
}
