package app.ringtones;

import j1.m2_2;

/**
 * Hands the captured provider and model to onWatchAdClicked on every invoke.
 */
public final class ModelProvider implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 provider;
    public final m2_2 model;

    public ModelProvider(kotlin.jvm.functions.Function0 provider, m2_2 model) {
        this.provider = provider;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        return AdRingtoneUnlockScreenKt.onWatchAdClicked(provider, model);
    }
}
