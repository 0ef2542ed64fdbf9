/*
 * Function0 holding a provider function and a MutableState model; each invoke passes both to
 * onWatchAdClicked and returns its result.
 */
package app.ringtones;

import androidx.compose.runtime.MutableState;

public final class ModelProvider implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 provider;
    public final MutableState model;

    public ModelProvider(kotlin.jvm.functions.Function0 provider, MutableState model) {
        this.provider = provider;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        return AdRingtoneUnlockScreenKt.onWatchAdClicked(provider, model);
    }
}
