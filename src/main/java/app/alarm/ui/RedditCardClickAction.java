/*
 * Captures a Context and a no-argument function, and each invoke passes both to
 * CardContent.onCardClick, returning its result.
 */
package app.alarm.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class RedditCardClickAction implements Function0 {
    public final Context context;
    public final Function0 supplier;

    public RedditCardClickAction(Context context, Function0 subreddit) {
        this.context = context;
        this.supplier = subreddit;
    }

    @Override
    public final Object invoke() {
        return CardContent.onCardClick(context, supplier);
    }
}
