/*
 * Zero-argument callback holding one c6_2 value and passing it to
 * NativeAdRefreshEffectKt.invokeRefreshAction on every call, returning that result.
 */
package alarm.ads;

import j1.c6_2;

import kotlin.jvm.functions.Function0;

public final class ComposerSupplier implements Function0 {
    public final c6_2 composer;

    public ComposerSupplier(c6_2 composer) {
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        return NativeAdRefreshEffectKt.invokeRefreshAction(composer);
    }
}
