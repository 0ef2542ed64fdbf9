/*
 * Function1 that receives a NativeAd and hands it, after the five values captured at construction,
 * to NativeAdLoadCoroutine.handleLoadedAd, returning whatever that call returns.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import com.google.android.gms.ads.nativead.NativeAd;

import j1.c6_2;
import j1.m2_2;

import kotlin.jvm.functions.Function1;

public final class LoadedAdHandler implements Function1 {
    public final m2_2 adOnLoad;
    public final c6_2 adView;
    public final m2_2 adLoaded;
    public final m2_2 adOnFailed;
    public final m2_2 adOnComplete;

    public LoadedAdHandler(m2_2 adOnLoad, c6_2 adView, m2_2 adLoaded, m2_2 adOnFailed, m2_2 adOnComplete) {
        this.adOnLoad = adOnLoad;
        this.adView = adView;
        this.adLoaded = adLoaded;
        this.adOnFailed = adOnFailed;
        this.adOnComplete = adOnComplete;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is only cast, so a null reaches handleLoadedAd as null and any non-NativeAd
        // value throws ClassCastException.
        return ExitConfirmationDialogActivity.NativeAdContent.NativeAdLoadCoroutine.handleLoadedAd(adOnLoad, adView, adLoaded, adOnFailed, adOnComplete, (NativeAd) o);
    }
}
