/*
 * A no-argument Kotlin function that returns VolumeFadeInSetting.fallbackFadeInDuration(), the
 * string "5", on each call.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;

public final class VolumeFadeInDefaultProvider implements Function0 {
    @Override
    public final Object invoke() {
        return VolumeFadeInSetting.fallbackFadeInDuration();
    }
}
