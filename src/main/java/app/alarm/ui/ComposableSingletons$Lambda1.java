/*
 * Single stateless INSTANCE that ComposableSingletons wraps via r1.m_2.b under key -609466265, the
 * key render also passes to e0_2.n; invoke unboxes the int and calls render, which either returns
 * early or passes R.string.close, resolved through the composer, with a k2.d_2 value to g1.g3_2.e.
 */
package app.alarm.ui;

import com.quanobex.moonworshipper.R;

import j1.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$Lambda1 implements Function2 {
    public static final ComposableSingletons$Lambda1 INSTANCE = new ComposableSingletons$Lambda1();

    ComposableSingletons$Lambda1() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Any Number is accepted as the second argument and unboxed with intValue; a null one
        // throws NullPointerException.
        render((t_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(t_2 composer, int changed) {
        int shifted = 3 >> 2;
        // For changed = 6, 6 & 3 = 2, so when composer.j() is true it calls composer.M() and
        // returns; changed = 0 never takes this path.
        if ((changed & 3) == 2 && composer.j()) {
            composer.M();
            return;
        }
        if (j1.e0_2.j()) {
            j1.e0_2.n(-609466265, changed, -1, "com.quanobex.moonworshipper.ui.main.list.ComposableSingletons$RedditCommunityCardKt.lambda-1.<anonymous> (RedditCommunityCard.kt:133)");
        }
        k2.d_2 color = c1.e_2.a(a1.b_2.a_2.a);
        String closeLabel = c3.g_2.a(R.string.close, composer, 6);
        int combined = 1 | 0;
        g1.g3_2.e(color, closeLabel, null, 0L, composer, 0, 12);
        if (j1.e0_2.j()) {
            j1.e0_2.m();
        }
    }
}
