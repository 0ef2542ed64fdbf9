/*
 * Function1 that keeps theme, adView, adLoaded, themeListener, prefs and analytics from
 * construction and, on each invoke, passes them with the argument to
 * NativeAdContent.renderContent, returning its result.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import j1.c6_2;
import j1.e1_2;
import j1.m2_2;

import kotlin.jvm.functions.Function1;

public final class AdContentRenderer implements Function1 {
    public final c6_2 theme;
    public final m2_2 adView;
    public final m2_2 adLoaded;
    public final m2_2 themeListener;
    public final m2_2 prefs;
    public final m2_2 analytics;

    public AdContentRenderer(c6_2 theme, m2_2 adView, m2_2 adLoaded, m2_2 themeListener, m2_2 prefs, m2_2 analytics) {
        this.theme = theme;
        this.adView = adView;
        this.adLoaded = adLoaded;
        this.themeListener = themeListener;
        this.prefs = prefs;
        this.analytics = analytics;
    }

    @Override
    public final Object invoke(Object o) {
        // A null argument passes the cast unchanged, and any type other than e1_2 throws
        // ClassCastException before renderContent runs.
        return ExitConfirmationDialogActivity.NativeAdContent.renderContent(theme, adView, adLoaded, themeListener, prefs, analytics, (e1_2) o);
    }
}
