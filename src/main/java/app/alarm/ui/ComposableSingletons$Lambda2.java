/*
 * Single stateless INSTANCE wrapped by ComposableSingletons under key 1801911703, which render
 * also passes to e0_2.n; unless the early-exit check returns first, render calls a card function
 * in the same package with null and the ints 0 and 1.
 */
package app.alarm.ui;

import j1.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$Lambda2 implements Function2 {
    public static final ComposableSingletons$Lambda2 INSTANCE = new ComposableSingletons$Lambda2();

    ComposableSingletons$Lambda2() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((t_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(t_2 composer, int changed) {
        // Same early exit as the other singleton: with changed & 3 == 2 and composer.j() true,
        // composer.M() runs and nothing else does.
        if ((changed & 3) == 2 && composer.j()) {
            composer.M();
            return;
        }
        if (j1.e0_2.j()) {
            j1.e0_2.n(1801911703, changed, -1, "com.quanobex.moonworshipper.ui.main.list.ComposableSingletons$RedditCommunityCardKt.lambda-2.<anonymous> (RedditCommunityCard.kt:145)");
        }
        RedditCommunityCardKt.RedditCommunityCard(null, composer, 0, 1);
        // Guarded by the same e0_2.j() check as the e0_2.n call made before the card function.
        if (j1.e0_2.j()) {
            j1.e0_2.m();
        }
    }
}
