/*
 * Function0 that forwards its stored adLoaded value to NativeAdContent.updateAdLoaded on each
 * invoke and returns that call's result.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import j1.m2_2;

public final class AdLoadedCallback implements kotlin.jvm.functions.Function0 {
    public final m2_2 adLoaded;

    public AdLoadedCallback(m2_2 adLoaded) {
        this.adLoaded = adLoaded;
    }

    @Override
    public final Object invoke() {
        return ExitConfirmationDialogActivity.NativeAdContent.updateAdLoaded(adLoaded);
    }
}
