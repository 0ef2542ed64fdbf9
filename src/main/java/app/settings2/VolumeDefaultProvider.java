/*
 * A no-argument Kotlin function that returns DayNightThemePreference.lightThemeValue() each time
 * it runs.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;

public final class VolumeDefaultProvider implements Function0 {
    @Override
    public final Object invoke() {
        return DayNightThemePreference.lightThemeValue();
    }
}
