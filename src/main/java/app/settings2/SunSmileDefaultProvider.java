/*
 * A no-argument Kotlin function whose every invocation returns
 * DayNightThemePreference.systemThemeFallback().
 */
package app.settings2;

import kotlin.jvm.functions.Function0;

public final class SunSmileDefaultProvider implements Function0 {
    @Override
    public final Object invoke() {
        return DayNightThemePreference.systemThemeFallback();
    }
}
