/*
 * Keeps an AlarmViewModel and, on each no-argument invoke, returns
 * SpecificPhraseDialogKt.resetPhrase applied to it.
 */
package app.alarm.ui;

import alarm.AlarmViewModel;

import kotlin.jvm.functions.Function0;

public final class ResetPhraseAction implements Function0 {
    public final AlarmViewModel holder;

    public ResetPhraseAction(AlarmViewModel m) {
        holder = m;
    }

    @Override
    public final Object invoke() {
        return SpecificPhraseDialogKt.resetPhrase(holder);
    }
}
