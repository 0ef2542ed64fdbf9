package alarm.ads;

import j1.c6_2;

import pp.a_2;

public final class ComposerSupplier implements a_2 {
    public final c6_2 composer;

    public ComposerSupplier(c6_2 composer) {
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        // Nothing runs until invoke; the captured state is then used.
        return NativeAdRefreshEffectKt.invokeRefreshAction(composer);
    }
}
