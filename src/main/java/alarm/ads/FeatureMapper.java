package alarm.ads;

import ads.InterstitialAd;

import pp.l_2;

public final class FeatureMapper implements l_2 {
    @Override
    public final Object invoke(Object p0) {
        // Any argument that is not an InterstitialAd throws ClassCastException.
        return PostAlarmEditInterstitial.onInterstitialLoaded((InterstitialAd) p0);
    }
}
