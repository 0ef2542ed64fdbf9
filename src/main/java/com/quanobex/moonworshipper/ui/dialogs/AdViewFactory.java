/*
 * Function1 that binds an activity and a NativeAd and, when invoked with a Context, passes all
 * three to NativeAdContent.createAdView, returning its result; a non-Context argument fails the
 * cast.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;

public final class AdViewFactory implements Function1 {
    public final ExitConfirmationDialogActivity activity;
    public final NativeAd nativeAd;

    public AdViewFactory(ExitConfirmationDialogActivity activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public final Object invoke(Object o) {
        return ExitConfirmationDialogActivity.NativeAdContent.createAdView(activity, nativeAd, (Context) o);
    }
}
