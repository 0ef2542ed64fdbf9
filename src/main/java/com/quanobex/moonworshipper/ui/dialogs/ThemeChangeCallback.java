/*
 * Function0 that stores adLoaded, theme and themeListener and, on every invoke, passes them in
 * that order to NativeAdContent.applyTheme, returning its result.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import j1.c6_2;
import j1.m2_2;

public final class ThemeChangeCallback implements kotlin.jvm.functions.Function0 {
    public final m2_2 adLoaded;
    public final c6_2 theme;
    public final m2_2 themeListener;

    public ThemeChangeCallback(m2_2 adLoaded, c6_2 theme, m2_2 themeListener) {
        this.adLoaded = adLoaded;
        this.theme = theme;
        this.themeListener = themeListener;
    }

    @Override
    public final Object invoke() {
        return ExitConfirmationDialogActivity.NativeAdContent.applyTheme(adLoaded, theme, themeListener);
    }
}
