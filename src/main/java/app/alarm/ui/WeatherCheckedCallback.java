/*
 * Captures a Context, an alarm draft and a one-argument callback; each invoke casts its argument
 * to Boolean and passes it last to WeatherSwitchChange.onWeatherCheckedChange.
 */
package app.alarm.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class WeatherCheckedCallback implements Function1 {
    public final Context context;
    public final AlarmDraft config;
    public final Function1 mapper;

    public WeatherCheckedCallback(Context context, AlarmDraft alarm, Function1 onAlarmWeatherChanged) {
        this.context = context;
        this.config = alarm;
        this.mapper = onAlarmWeatherChanged;
    }

    @Override
    public final Object invoke(Object checked) {
        // A non-Boolean argument makes the cast throw ClassCastException before the change handler
        // runs.
        return WeatherSwitchChange.onWeatherCheckedChange(context, config, mapper, (Boolean) checked);
    }
}
