/*
 * Captures a Context and a no-argument function; each invoke passes both to
 * RedditCommunityCardKt.onOpenRedditCommunity and returns its result.
 */
package app.alarm.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class OpenRedditCommunityAction implements Function0 {
    public final Context context;
    public final Function0 supplier;

    public OpenRedditCommunityAction(Context context, Function0 subreddit) {
        this.context = context;
        // The stored function is handed on as is, never called here.
        this.supplier = subreddit;
    }

    @Override
    public final Object invoke() {
        return RedditCommunityCardKt.onOpenRedditCommunity(context, supplier);
    }
}
