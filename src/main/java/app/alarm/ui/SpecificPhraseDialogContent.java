/*
 * Binds a Context, a phrase-typing challenge model and an int, and on each (Composer, Integer)
 * invoke calls SpecificPhraseDialogKt.showSpecificPhraseDialog with them in that order.
 */
package app.alarm.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SpecificPhraseDialogContent implements Function2 {
    /**
     * Holding the Context here keeps it reachable for as long as this object is.
     */
    public final Context context;
    public final ChallengeUiModel.PhraseTypingChallengeModel key;
    public final int index;

    public SpecificPhraseDialogContent(Context context, ChallengeUiModel.PhraseTypingChallengeModel aModel, int index) {
        this.context = context;
        this.key = aModel;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return SpecificPhraseDialogKt.showSpecificPhraseDialog(context, key, index, (Composer) composer, (Integer) changed);
    }
}
