/*
 * Collects the App, a Context, an AlarmViewModel, a phrase-typing challenge model and an m2_2
 * value, and each no-argument invoke forwards all five to ConfirmAction.confirm.
 */
package app.alarm.ui;

import android.content.Context;

import alarm.AlarmViewModel;

import com.quanobex.moonworshipper.App;

import j1.m2_2;

import kotlin.jvm.functions.Function0;

public final class ConfirmPhraseAction implements Function0 {
    public final App app;
    public final Context context;
    public final AlarmViewModel holder;
    public final ChallengeUiModel.PhraseTypingChallengeModel key;
    public final m2_2 store;

    /**
     * snapshot, question and record land in holder, key and store; invoke passes them in the order
     * app, context, holder, key, store.
     */
    public ConfirmPhraseAction(App app, Context context, AlarmViewModel snapshot, ChallengeUiModel.PhraseTypingChallengeModel question, m2_2 record) {
        this.app = app;
        this.context = context;
        this.holder = snapshot;
        this.key = question;
        this.store = record;
    }

    @Override
    public final Object invoke() {
        return ConfirmAction.confirm(app, context, holder, key, store);
    }
}
