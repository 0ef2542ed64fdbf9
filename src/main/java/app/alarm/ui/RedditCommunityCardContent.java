/*
 * Holds a no-argument function and two ints, forwarding them in that order with the Composer and
 * Integer change value to RedditCommunityCardKt.redditCommunityCardDefaults on each invoke.
 */
package app.alarm.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RedditCommunityCardContent implements Function2 {
    public final Function0 supplier;
    public final int first;
    public final int second;

    /**
     * The Function0 onOpenClick fills supplier, while the int parameter named supplier fills the
     * field second.
     */
    public RedditCommunityCardContent(Function0 onOpenClick, int title, int supplier) {
        this.supplier = onOpenClick;
        this.first = title;
        this.second = supplier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return RedditCommunityCardKt.redditCommunityCardDefaults(supplier, first, second, (Composer) composer, (Integer) changed);
    }
}
