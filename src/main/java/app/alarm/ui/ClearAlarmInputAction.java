/*
 * Wraps an AlarmViewModel so that a no-argument invoke runs
 * ClearButtonContent.clearAlarmInputWrapper on it and returns the result.
 */
package app.alarm.ui;

import alarm.AlarmViewModel;

import kotlin.jvm.functions.Function0;

public final class ClearAlarmInputAction implements Function0 {
    public final AlarmViewModel holder;

    public ClearAlarmInputAction(AlarmViewModel h) {
        holder = h;
    }

    @Override
    public final Object invoke() {
        return ClearButtonContent.clearAlarmInputWrapper(holder);
    }
}
