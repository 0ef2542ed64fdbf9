/*
 * Zero-argument callback returning the result of PostAlarmEditInterstitial.onInterstitialFailed.
 */
package alarm.ads;

import kotlin.jvm.functions.Function0;

public final class FeatureSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return PostAlarmEditInterstitial.onInterstitialFailed();
    }
}
