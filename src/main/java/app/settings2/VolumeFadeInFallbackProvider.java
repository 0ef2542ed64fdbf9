/*
 * A no-argument Kotlin function that returns VolumeFadeInSetting.defaultFadeInDuration(), the
 * string "20", on each call.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;

public final class VolumeFadeInFallbackProvider implements Function0 {
    @Override
    public final Object invoke() {
        return VolumeFadeInSetting.defaultFadeInDuration();
    }
}
