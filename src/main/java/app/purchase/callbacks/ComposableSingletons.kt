/*
 * Holds four lambdas, each built once through m_2.b with its own integer key and kept in a field
 * of this object, so callers reuse the same instance. Each lambda first tests its changed flags
 * with composer.j() and may call composer.M() and return early; otherwise its body sits between
 * j1.e0_2.n and j1.e0_2.m, both called only when j1.e0_2.j() is true. The two badge lambdas pass a
 * string resource and the dosis font family to aa_2.g.
 */
package app.purchase.callbacks

import c3.g_2
import com.quanobex.moonworshipper.R
import d0.a2_2
import g1.aa_2
import g1.g3_2
import g1.k3_2
import j1.t_2
import l3.d0_2
import r1.m_2
import t3.j_2
import t3.z_2
import app.theme.QualaVia
import y1.n_2

internal object ComposableSingletons {
    val dividerLambda: (t_2, Int) -> Unit = m_2.b(-1248347510, false) { composer: t_2, changed: Int ->
        if ((changed and 3) == 2 && composer.j()) {
            composer.M()
            return@b
        }
        // The closing j1.e0_2.j() check repeats this one, so m is called only when n was.
        if (j1.e0_2.j()) {
            j1.e0_2.n(-1248347510, changed, -1, "com.quanobex.moonworshipper.ui.purchase.ComposableSingletons${'$'}SubscriptionActivityKt.lambda-1.<anonymous> (SubscriptionActivity.kt:356)")
        }
        g3_2.e(c1.b_2.a(a1.b_2.a.a()), null, null, k3_2.a.a(composer, k3_2.b).A(), composer, 48, 4)
        if (j1.e0_2.j()) {
            j1.e0_2.m()
        }
    }
    val allFeaturesBadgeLambda: (d0.e0_2, t_2, Int) -> Unit = m_2.b(-2112579093, false) { card: d0.e0_2, composer: t_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.j()) {
            composer.M()
            return@b
        }
        if (j1.e0_2.j()) {
            j1.e0_2.n(-2112579093, changed, -1, "com.quanobex.moonworshipper.ui.purchase.ComposableSingletons${'$'}SubscriptionActivityKt.lambda-2.<anonymous> (SubscriptionActivity.kt:792)")
        }
        // Apart from the string resource, these arguments equal those in mostFeaturesBadgeLambda,
        // so a style change must be made in both.
        aa_2.g(
            g_2.a(R.string.all_features_included_badge, composer, 6),
            a2_2.o(n_2.a_5, j_2.n(6), j_2.n(2)),
            0.toLong(),
            null,
            z_2.f(10),
            null,
            d0_2.b.a(),
            QualaVia.dosisFontFamily,
            0.toLong(),
            null,
            null,
            0.toLong(),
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
        if (j1.e0_2.j()) {
            j1.e0_2.m()
        }
    }
    val mostFeaturesBadgeLambda: (d0.e0_2, t_2, Int) -> Unit = m_2.b(1818437634, false) { card: d0.e0_2, composer: t_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.j()) {
            composer.M()
            return@b
        }
        if (j1.e0_2.j()) {
            j1.e0_2.n(1818437634, changed, -1, "com.quanobex.moonworshipper.ui.purchase.ComposableSingletons${'$'}SubscriptionActivityKt.lambda-3.<anonymous> (SubscriptionActivity.kt:807)")
        }
        aa_2.g(
            g_2.a(R.string.most_features_included_badge, composer, 6),
            a2_2.o(n_2.a_5, j_2.n(6), j_2.n(2)),
            0.toLong(),
            null,
            z_2.f(10),
            null,
            d0_2.b.a(),
            QualaVia.dosisFontFamily,
            0.toLong(),
            null,
            null,
            0.toLong(),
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
        if (j1.e0_2.j()) {
            j1.e0_2.m()
        }
    }
    val placeholderLambda: (t_2, Int) -> Unit = m_2.b(1221122561, false) { composer: t_2, changed: Int ->
        if ((changed and 3) == 2 && composer.j()) {
            composer.M()
            return@b
        }
        // Nothing runs between the trace calls, so invoking this lambda does nothing beyond them.
        if (j1.e0_2.j()) {
            j1.e0_2.n(1221122561, changed, -1, "com.quanobex.moonworshipper.ui.purchase.ComposableSingletons${'$'}SubscriptionActivityKt.lambda-4.<anonymous> (SubscriptionActivity.kt:877)")
        }
        if (j1.e0_2.j()) {
            j1.e0_2.m()
        }
    }
}
