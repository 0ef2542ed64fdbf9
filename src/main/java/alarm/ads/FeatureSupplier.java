package alarm.ads;

import pp.a_2;

/**
 * No-argument callback that forwards the failure path to PostAlarmEditInterstitial.
 */
public final class FeatureSupplier implements a_2 {
    @Override
    public final Object invoke() {
        return PostAlarmEditInterstitial.onInterstitialFailed();
    }
}
