/*
 * Captures a Context, an alarm draft and a one-argument callback, and on each no-argument invoke
 * passes them in that order to WeatherSwitchContent.onWeatherToggle, returning its result.
 */
package app.alarm.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WeatherToggleAction implements Function0 {
    public final Context context;
    public final AlarmDraft config;
    public final Function1 mapper;

    public WeatherToggleAction(Context context, AlarmDraft alarm, Function1 onAlarmWeatherChanged) {
        this.context = context;
        this.config = alarm;
        this.mapper = onAlarmWeatherChanged;
    }

    @Override
    public final Object invoke() {
        return WeatherSwitchContent.onWeatherToggle(context, config, mapper);
    }
}
