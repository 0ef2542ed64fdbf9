/*
 * A no-argument Kotlin function that returns DayNightThemePreference.systemThemeValue() on each
 * call.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;

public final class SnoozeDefaultProvider implements Function0 {
    @Override
    public final Object invoke() {
        return DayNightThemePreference.systemThemeValue();
    }
}
