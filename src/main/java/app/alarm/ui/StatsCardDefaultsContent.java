/*
 * Captures a String, a no-argument function and two ints and passes them in that order, with the
 * Composer and Integer change value, to StatsCardKt.statsCardDefaults on each invoke.
 */
package app.alarm.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatsCardDefaultsContent implements Function2 {
    public final String name;
    public final Function0 supplier;
    public final int minValue;
    public final int maxValue;

    /**
     * value becomes minValue and color becomes maxValue, so the third and fourth arguments reach
     * statsCardDefaults in that order.
     */
    public StatsCardDefaultsContent(String name, Function0 iconImageVector, int value, int color) {
        this.name = name;
        this.supplier = iconImageVector;
        this.minValue = value;
        this.maxValue = color;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return StatsCardKt.statsCardDefaults(name, supplier, minValue, maxValue, (Composer) composer, (Integer) changed);
    }
}
