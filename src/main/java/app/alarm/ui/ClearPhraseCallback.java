/*
 * Captures an AlarmViewModel and a phrase-typing challenge model; each no-argument invoke passes
 * both to ClearPhraseAction.clearPhrase, so the same pair is used every time.
 */
package app.alarm.ui;

import alarm.AlarmViewModel;

import kotlin.jvm.functions.Function0;

public final class ClearPhraseCallback implements Function0 {
    public final AlarmViewModel holder;
    public final ChallengeUiModel.PhraseTypingChallengeModel key;

    public ClearPhraseCallback(AlarmViewModel snapshot, ChallengeUiModel.PhraseTypingChallengeModel key) {
        this.holder = snapshot;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        return ClearPhraseAction.clearPhrase(holder, key);
    }
}
