/*
 * Stateless supplier returning RedditCommunityCardKt.unitResult() on every invoke.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;

public final class RedditUnitAction implements Function0 {
    @Override
    public final Object invoke() {
        return RedditCommunityCardKt.unitResult();
    }
}
