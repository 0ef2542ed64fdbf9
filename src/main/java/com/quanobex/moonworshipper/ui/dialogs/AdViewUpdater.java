/*
 * Function1 that holds one NativeAd and, given a DialogNativeAdView, forwards both to
 * NativeAdContent.updateAdView, returning its result; other argument types fail the cast.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ui.ads.DialogNativeAdView;

import kotlin.jvm.functions.Function1;

public final class AdViewUpdater implements Function1 {
    public final NativeAd nativeAd;

    public AdViewUpdater(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final Object invoke(Object o) {
        return ExitConfirmationDialogActivity.NativeAdContent.updateAdView(nativeAd, (DialogNativeAdView) o);
    }
}
