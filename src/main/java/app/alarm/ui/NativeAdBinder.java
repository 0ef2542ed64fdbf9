/*
 * Captures a Google Mobile Ads NativeAd and a boolean; each invoke casts its argument to
 * NativeAdItemView and passes all three to AdCardContent.bindAdView, so one ad binds to whichever
 * view is supplied.
 */
package app.alarm.ui;

import app.ui.ads.NativeAdItemView;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;

public final class NativeAdBinder implements Function1 {
    public final NativeAd nativeAd;
    public final boolean isFullScreenDialog;

    public NativeAdBinder(NativeAd ad, boolean fullScreen) {
        nativeAd = ad;
        isFullScreenDialog = fullScreen;
    }

    @Override
    public final Object invoke(Object adView) {
        return AdCardContent.bindAdView(nativeAd, isFullScreenDialog, (NativeAdItemView) adView);
    }
}
