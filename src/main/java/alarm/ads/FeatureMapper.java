/*
 * One-argument callback that casts its argument to InterstitialAd and passes it to
 * PostAlarmEditInterstitial.onInterstitialLoaded.
 */
package alarm.ads;

import ads.InterstitialAd;

import kotlin.jvm.functions.Function1;

public final class FeatureMapper implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        return PostAlarmEditInterstitial.onInterstitialLoaded((InterstitialAd) p0);
    }
}
