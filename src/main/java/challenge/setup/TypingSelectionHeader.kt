/*
 * Emits a heading in three steps: a title string at t3.z_2.f(20), a spacer from x2_2.a, and a
 * subtitle at t3.z_2.f(16). Unlike the tap-counter contents, it opens no layout node of its own,
 * so all three calls go straight into the scope that renders it. TypingSelectionSingletons wraps
 * this object under key 1580428417, the same key passed to j1.e0_2.n.
 */
package challenge.setup

import com.quanobex.moonworshipper.R
import d0.a2_2
import d0.u2_2
import d0.x2_2
import g1.aa_2
import g1.k3_2
import app.theme.QualaVia

internal object TypingSelectionHeader : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        renderHeader(scope as f0.d_2, composer as j1.t_2, (changed as Number).toInt())
        return Unit
    }

    fun renderHeader(
        itemScope: f0.d_2,
        composer: j1.t_2,
        changed: Int,
    ) {
        // This is the same mask test as the tap-counter contents, (0x11 and changed) != 16, and
        // only changed values that mask to 16 consult composer.j().
        if ((0x11 and changed != 16) || !composer.j()) {
            if (j1.e0_2.j()) {
                j1.e0_2.n(
                    1580428417,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.features.challenges.ui.setup.ComposableSingletons\$TypingChallengeSelectionBottomSheetKt.lambda-1.<anonymous> (TypingChallengeSelectionBottomSheet.kt:119)"
                )
            }
            val str = c3.g_2.a(R.string.challenge_typing_selection_title, composer, 6)
            aa_2.g(
                str,
                a2_2.p(
                    u2_2.h(y1.n_2.a_5, 0f, 1, null), t3.j_2.n(32f), 0f,
                    2, null
                ),
                0, null,
                t3.z_2.f(20), null, l3.d0_2.b.g(),
                QualaVia.dosisFontFamily, 0, null, null, 0, 0, false, 0, 0, null,
                null, composer, 14180400, 0, 261932
            )
            // Gap between title and subtitle
            x2_2.a(u2_2.i(y1.n_2.a_5, t3.j_2.n(8f)), composer, 6)
            // The subtitle differs from the title in four inputs: a2_2.o with 32f and 16f instead
            // of a2_2.p with 32f, l3.d0_2.b.f() instead of .g(), a third argument from
            // k3_2.a.a(composer, k3_2.b).J() where the title passes 0, and a final flag of 261928
            // instead of 261932.
            aa_2.g(
                c3.g_2.a(
                    R.string.challenge_typing_selection_subtitle,
                    composer,
                    6
                ),
                a2_2.o(
                    u2_2.h(y1.n_2.a_5, 0f, 1, null),
                    t3.j_2.n(32f), t3.j_2.n(16f)
                ),
                k3_2.a.a(composer, k3_2.b).J(),
                null,
                t3.z_2.f(16),
                null,
                l3.d0_2.b.f(), QualaVia.dosisFontFamily, 0, null, null, 0, 0, false, 0, 0, null, null,
                composer, 14180400, 0, 261928
            )
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
        } else {
            composer.M()
        }
    }
}
