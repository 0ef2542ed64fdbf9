/*
 * Defines four Compose content blocks as fields of this object, each wrapped once by r1.m_2.b with
 * its own integer key and false. One hosts EmptyStateStarsContainer views built from a Context,
 * two differ mainly in the value handed to x.j_2.b, and one runs in a RowScope and ends with the
 * purchase text. Every body follows one order: an early return on changed, a j1.e0_2.n call
 * guarded by j1.e0_2.j(), its content, then a guarded j1.e0_2.m(). The only value kept across
 * passes is the stars factory stored through the composer.
 */
package app.ringtones

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.theme.QualaVia
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.views.EmptyStateStarsContainer

/** Compose UI for [AdRingtoneUnlockScreen]. */
object AdRingtoneUnlockComposables {

    /**
     * The key -3829194 given to r1.m_2.b reappears in the j1.e0_2.n call below.
     */
    val starsContainerLambda: Function2<j1.t_2, Int, Unit> = r1.m_2.b(-3829194, false, object : Function2<j1.t_2, Int, Unit> {
        override fun invoke(composer: j1.t_2, changed: Int) {
            // The test reads only the low two bits of changed. For changed = 6, 6 and 3 = 2, so if
            // composer.j() is also true, composer.M() runs and nothing is emitted. For changed =
            // 7, the result is 3 and the body always runs.
            if ((changed and 3) == 2 && composer.j()) {
                composer.M()
                return
            }
            if (j1.e0_2.j()) {
                j1.e0_2.n(
                    -3829194,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.ui.ringtones.ComposableSingletons\$AdRingtoneUnlockScreenKt.lambda-1.<anonymous> (AdRingtoneUnlockScreen.kt:78)"
                )
            }
            // Remembered factory that creates the stars view for the interop host
            composer.V(-1030393429)
            // Only when composer.C() equals j1.t_2.a.a() is a new factory built and passed to
            // composer.u. Otherwise the value C() returned is used as the factory.
            var it = composer.C()
            if (it == j1.t_2.a.a()) {
                it = object : Function1<Context, EmptyStateStarsContainer> {
                    override fun invoke(context: Context): EmptyStateStarsContainer =
                        EmptyStateStarsContainer(context)
                }
                composer.u(it)
            }
            // This unchecked cast holds when the stored value is the Function1 built in the branch
            // above.
            @Suppress("UNCHECKED_CAST")
            val factory = it as Function1<Context, EmptyStateStarsContainer>
            composer.P()
            // The factory goes in with the Modifier from d0.u2_2.f and the flags 54 and 4.
            // EmptyStateStarsContainer is only constructed when that factory is invoked.
            androidx.compose.ui.viewinterop.e_2.a(
                factory,
                d0.u2_2.f(Modifier, 0.0f, 1, null),
                null,
                composer,
                54,
                4
            )
            // The closing call sits under the same j1.e0_2.j() check as the opening n call.
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
        }
    })

    /**
     * Differs from iconLambda by passing the fixed f2.w1_2.d(1095220052475L) value to x.j_2.b and
     * 6 as the last argument of d0.n_2.b.
     */
    val dividerLambda: Function2<j1.t_2, Int, Unit> = r1.m_2.b(460362705, false, object : Function2<j1.t_2, Int, Unit> {
        override fun invoke(composer: j1.t_2, changed: Int) {
            if ((changed and 3) == 2 && composer.j()) {
                composer.M()
                return
            }
            if (j1.e0_2.j()) {
                j1.e0_2.n(
                    460362705,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.ui.ringtones.ComposableSingletons\$AdRingtoneUnlockScreenKt.lambda-2.<anonymous> (AdRingtoneUnlockScreen.kt:87)"
                )
            }
            d0.n_2.b(
                x.j_2.b(
                    d0.u2_2.f(Modifier, 0.0f, 1, null),
                    f2.w1_2.d(1095220052475L),
                    null,
                    2,
                    null
                ),
                composer,
                6
            )
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
        }
    })

    val iconLambda: Function2<j1.t_2, Int, Unit> = r1.m_2.b(-979109074, false, object : Function2<j1.t_2, Int, Unit> {
        override fun invoke(composer: j1.t_2, changed: Int) {
            if ((changed and 3) == 2 && composer.j()) {
                composer.M()
                return
            }
            if (j1.e0_2.j()) {
                j1.e0_2.n(
                    -979109074,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.ui.ringtones.ComposableSingletons\$AdRingtoneUnlockScreenKt.lambda-3.<anonymous> (AdRingtoneUnlockScreen.kt:95)"
                )
            }
            // surface is read through g1.k3_2.a.a(composer, g1.k3_2.b) on every run of the body,
            // unlike the divider's constant.
            d0.n_2.b(
                x.j_2.b(
                    d0.u2_2.f(Modifier, 0.0f, 1, null),
                    g1.k3_2.a.a(composer, g1.k3_2.b).surface,
                    null,
                    2,
                    null
                ),
                composer,
                0
            )
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
        }
    })

    /**
     * The RowScope receiver is not used in the body, which emits three calls in order.
     */
    val outlinedButtonLambda: Function3<RowScope, j1.t_2, Int, Unit> = r1.m_2.b(-1405191537, false, object : Function3<RowScope, j1.t_2, Int, Unit> {
        override fun invoke(scope: RowScope, composer: j1.t_2, changed: Int) {
            // With a receiver, the skip test masks 0x11 instead of 3. changed = 16 gives 16 and
            // may skip, while changed = 17 gives 17 and always runs the body.
            if ((changed and 0x11) == 16 && composer.j()) {
                composer.M()
                return
            }
            if (j1.e0_2.j()) {
                j1.e0_2.n(
                    -1405191537,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.ui.ringtones.ComposableSingletons\$AdRingtoneUnlockScreenKt.lambda-4.<anonymous> (AdRingtoneUnlockScreen.kt:305)"
                )
            }
            // Receives a Modifier from d0.u2_2.p with t3.j_2.n(20) and onSurface as its fourth
            // argument.
            g1.g3_2.e(
                c1.q_2.a(a1.b_2.a.a()),
                null,
                d0.u2_2.p(Modifier, t3.j_2.n(20)),
                g1.k3_2.a.a(composer, g1.k3_2.b).onSurface,
                composer,
                432,
                0
            )
            // Sits between the first element and the text, with a Modifier from d0.u2_2.u carrying
            // t3.j_2.n(8).
            d0.x2_2.a(d0.u2_2.u(Modifier, t3.j_2.n(8)), composer, 6)
            // The purchase string is resolved on each pass and set at t3.z_2.f(16) with
            // FontWeight.Black and the Dosis family. The remaining arguments keep null, zero or
            // false.
            g1.aa_2.g(
                c3.g_2.a(R.string.dialog_ringtone_ad_unlock_purchase, composer, 6),
                null,
                0L,
                null,
                t3.z_2.f(16),
                null,
                FontWeight.Black,
                QualaVia.getDosisFontFamily(),
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                14180352,
                0,
                261934
            )
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
        }
    })
}
