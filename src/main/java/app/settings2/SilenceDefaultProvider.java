/*
 * A no-argument Kotlin function that returns DayNightThemePreference.darkThemeValue() each time it
 * is invoked.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;

public final class SilenceDefaultProvider implements Function0 {
    @Override
    public final Object invoke() {
        return DayNightThemePreference.darkThemeValue();
    }
}
