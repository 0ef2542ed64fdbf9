/*
 * Emits delete content through the composer: one layout node whose children are a g3_2.d result
 * built from d1.a_2.a and an aa_2.g text with R.string.delete. The object serves as the
 * three-argument function that TapCounterSetupSingletons wraps under key 1837900686. invoke only
 * casts its untyped arguments and passes them to renderDeleteButton, which does every step.
 */
package challenge.setup

import com.quanobex.moonworshipper.R
import d0.a2_2
import d0.n2_2
import d0.r2_2
import d0.s2_2
import g1.aa_2
import g1.g3_2
import j1.h6_2
import java.util.Objects
import app.theme.QualaVia
import y1.k_2

internal object TapCounterDeleteButton : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        // Each cast throws when its argument is null or of another type; changed may be any
        // Number, so 17L arrives as 17.
        renderDeleteButton(scope as r2_2, composer as j1.t_2, (changed as Number).toInt())
        return Unit
    }

    fun renderDeleteButton(
        textButtonScope: r2_2,
        composer: j1.t_2,
        changed: Int,
    ) {
        // Infix and binds tighter than !=, so the test is (0x11 and changed) != 16. For example,
        // changed 17 masks to 17 and renders at once, while 16 masks to 16 and renders only when
        // composer.j() is false; otherwise the else branch calls composer.M().
        if ((0x11 and changed != 16) || !composer.j()) {
            if (j1.e0_2.j()) {
                // Uses key 1837900686, the same integer TapCounterSetupSingletons pairs with this
                // object, so the two must change together.
                j1.e0_2.n(
                    1837900686,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.features.challenges.ui.setup.ComposableSingletons\$TapCounterChallengeSetupBottomSheetKt.lambda-1.<anonymous> (TapCounterChallengeSetupBottomSheet.kt:195)"
                )
            }
            val alignment = y1.e_2.a.i()
            val modifier = y1.n_2.a_5
            val maybeCachedBoxMeasurePolicy = n2_2.b(d0.g_2.a.f(), alignment, composer, 48)
            val keyHash = j1.n_2.b(composer, 0).hashCode()
            val localMap = composer.s()
            val mod = k_2.e(composer, modifier)
            val uiNode = x2.g_2.A
            val factory = uiNode.b()
            // Start the layout node that holds the icon and the label
            if (!Objects.nonNull(composer.k())) {
                j1.n_2.d()
            }
            // Only composer.f() chooses the branch: when it is true, the factory from uiNode.b()
            // goes to composer.J; otherwise composer.t() runs. The null check on composer.k()
            // comes before both.
            composer.I()
            if (composer.f()) {
                composer.J(factory)
            } else {
                composer.t()
            }
            val updater = h6_2.b(composer)
            // Five writes go into the node in a fixed order: maybeCachedBoxMeasurePolicy,
            // localMap, keyHash, the value-less uiNode.a() update, then mod built from modifier.
            h6_2.f(updater, maybeCachedBoxMeasurePolicy, uiNode.d())
            h6_2.f(updater, localMap, uiNode.f())
            h6_2.c(updater, keyHash, uiNode.c())
            h6_2.d(updater, uiNode.a())
            h6_2.f(updater, mod, uiNode.e())
            val scopeInstance = s2_2.a
            g3_2.d(
                k2.r_2.g(d1.a_2.a(a1.b_2.b_3.a), composer, 0),
                null,
                null,
                0L,
                composer,
                k2.q_2.n or 0x30,
                12
            )
            val str = c3.g_2.a(R.string.delete, composer, 6)
            // The label's modifier passes 8f through t3.j_2.n as the first of four floats, with
            // the other three 0f, and the theme's dosisFontFamily sets its font.
            aa_2.g(
                str,
                a2_2.r(
                    modifier,
                    t3.j_2.n(8f), 0f, 0f, 0f, 14, null
                ),
                0,
                null,
                t3.z_2.f(14),
                null,
                l3.d0_2.b.g(),
                QualaVia.dosisFontFamily,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                14180400,
                0,
                261932
            )
            // Both children sit between composer.I() above and this call, and the closing
            // j1.e0_2.m check comes after it.
            composer.w()
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
        } else {
            composer.M()
        }
    }
}
