/*
 * Function0 that keeps the counter, adLoaded and adOnComplete values from construction and passes
 * them, in that order, to NativeAdLoadCoroutine.handleLoadComplete on every invoke.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import j1.m2_2;

public final class AdLoadCompleteCallback implements kotlin.jvm.functions.Function0 {
    public final m2_2 counter;
    public final m2_2 adLoaded;
    public final m2_2 adOnComplete;

    public AdLoadCompleteCallback(m2_2 counter, m2_2 adLoaded, m2_2 adOnComplete) {
        this.counter = counter;
        this.adLoaded = adLoaded;
        this.adOnComplete = adOnComplete;
    }

    @Override
    public final Object invoke() {
        return ExitConfirmationDialogActivity.NativeAdContent.NativeAdLoadCoroutine.handleLoadComplete(counter, adLoaded, adOnComplete);
    }
}
