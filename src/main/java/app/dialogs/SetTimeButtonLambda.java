/*
 * A Function2 with one shared instance and no fields. Its invoke casts the arguments to j1.t_2 and
 * an int, then render either calls M() or calls g3_2.e with the date_time_set string resource
 * resolved through c3.g_2.a.
 */
package app.dialogs;

import com.quanobex.moonworshipper.R;

import g1.g3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class SetTimeButtonLambda implements Function2 {
    public static final SetTimeButtonLambda instance;

    static {
        instance = new SetTimeButtonLambda();
    }
    
    /**
     * Example: for n = 6, 6 & 3 is 2, so the body runs only when composer.j() is false; for n = 1,
     * 1 & 3 is 1, so the body runs whatever j() returns.
     */
    public final void render(final j1.t_2 composer, final int n) {
        // Skip the body when the composer allows skipping this group.
        if (((n & 0x3) != 0x2 || !composer.j())) {
            // The start call here and the m() call after the body are both gated on e0_2.j(), so
            // they pair up when j() gives the same answer both times.
            if (j1.e0_2.j()) {
                j1.e0_2.n(38931633, n, -1, "com.quanobex.moonworshipper.ui.dialogs.ComposableSingletons$SetTimeButtonComposableKt.lambda-1.<anonymous> (SetTimeButtonComposable.kt:18)");
            }
            g3_2.e(c1.d_2.a(a1.b_2.a.a()), c3.g_2.a(R.string.date_time_set, composer, 6), null, 0L, composer, 0, 12);
            if (j1.e0_2.j()) {
                j1.e0_2.m();
            }
        }
        else {
            composer.M();
        }
    }

    @Override
    public Object invoke(final Object o, final Object o1) {
        render((j1.t_2) o, ((Number) o1).intValue());
        // Returns Unit.INSTANCE rather than null, which is what Kotlin callers of a Unit-returning
        // Function2 expect.
        return Unit.INSTANCE;
    }
}
