package app.ringtones;

import j1.m2_2;

/**
 * Hands the captured provider and model to onWatchAdClicked on every invoke.
 */
public final class ModelProvider implements pp.a_2 {
    public final pp.a_2 provider;
    public final m2_2 model;

    public ModelProvider(pp.a_2 provider, m2_2 model) {
        this.provider = provider;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        return AdRingtoneUnlockScreenKt.onWatchAdClicked(provider, model);
    }
}
