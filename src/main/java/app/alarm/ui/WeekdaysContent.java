/*
 * Binds an alarm draft, a Map, a two-argument callback and an int; each (Composer, Integer) invoke
 * calls AlarmItemKt.renderWeekdays with them in the order config, map, inner, index.
 */
package app.alarm.ui;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class WeekdaysContent implements Function2 {
    public final Map map;
    public final Function2 inner;
    public final AlarmDraft config;
    public final int index;

    /**
     * The map is stored by reference, so entries changed after construction are what later renders
     * see.
     */
    public WeekdaysContent(AlarmDraft alarm, Map weekdays, Function2 onAlarmWeekdayChanged, int unit) {
        config = alarm;
        map = weekdays;
        inner = onAlarmWeekdayChanged;
        index = unit;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return AlarmItemKt.renderWeekdays(config, map, inner, index, (Composer) composer, (Integer) changed);
    }
}
