/*
 * Emits save content with the same shape as TapCounterDeleteButton: a layout node whose children
 * are a g3_2.d result and an aa_2.g label. Only three inputs differ: key 861928073, d1.b_2.a in
 * place of d1.a_2.a, and the R.string.save text. invoke casts its untyped arguments for
 * renderSaveButton and always returns Unit, so TapCounterSetupSingletons can wrap the object as a
 * three-argument function.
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

internal object TapCounterSaveButton : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        // A null or wrongly typed argument makes the cast throw before anything is emitted; a Long
        // or Short changed value is narrowed with toInt().
        renderSaveButton(scope as r2_2, composer as j1.t_2, (changed as Number).toInt())
        return Unit
    }

    fun renderSaveButton(
        textButtonScope: r2_2,
        composer: j1.t_2,
        changed: Int,
    ) {
        // This reads as (0x11 and changed) != 16. For example, changed 0 gives 0 and renders,
        // while 16 gives 16 and renders only if composer.j() is false; otherwise composer.M() runs
        // instead.
        if ((0x11 and changed != 16) || !composer.j()) {
            if (j1.e0_2.j()) {
                j1.e0_2.n(
                    861928073,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.features.challenges.ui.setup.ComposableSingletons\$TapCounterChallengeSetupBottomSheetKt.lambda-2.<anonymous> (TapCounterChallengeSetupBottomSheet.kt:236)"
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
            // composer.I() comes before the J(factory) or t() branch, and composer.w() further
            // down comes after both children.
            composer.I()
            if (composer.f()) {
                composer.J(factory)
            } else {
                composer.t()
            }
            val updater = h6_2.b(composer)
            // These are the same five writes in the same order as in the delete content: keyHash
            // goes through h6_2.c, uiNode.a() goes through h6_2.d with no value, and the rest go
            // through h6_2.f.
            h6_2.f(updater, maybeCachedBoxMeasurePolicy, uiNode.d())
            h6_2.f(updater, localMap, uiNode.f())
            h6_2.c(updater, keyHash, uiNode.c())
            h6_2.d(updater, uiNode.a())
            h6_2.f(updater, mod, uiNode.e())
            val scopeInstance = s2_2.a
            g3_2.d(
                k2.r_2.g(d1.b_2.a(a1.b_2.b_3.a), composer, 0),
                null,
                null,
                0L,
                composer,
                k2.q_2.n or 0x30,
                12
            )
            val str = c3.g_2.a(R.string.save, composer, 6)
            aa_2.g(
                str,
                a2_2.r(
                    modifier,
                    t3.j_2.n(8f),
                    0f,
                    0f,
                    0f,
                    14,
                    null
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
            composer.w()
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
        } else {
            composer.M()
        }
    }
}
