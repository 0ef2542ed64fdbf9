/*
 * Builds one layout node that hosts a scroll-down button, shown or hidden by visible. The node's
 * modifier starts from modifier via u2_2.h, then gets padding of 24 from a2_2.p and a2_2.r. The
 * node is emitted step by step: measure policy, locals and modifier are computed, the node is
 * opened, the values are applied through h6_2 updaters, the animated button is composed inside,
 * and composer.w() closes it. The button body is a ScrollDownButtonContent sharing a coroutine
 * scope that is created once and reused.
 */
package com.quanobex.moonworshipper.ui.purchase

import kotlinx.coroutines.CoroutineScope
import d0.a2_2
import d0.u2_2
import ui.lazy.list.y0_2
import j1.e0_2
import j1.h1_2
import j1.h6_2
import j1.t_2
import java.util.Objects
import r1.m_2
import u.i_2
import u.j_2
import x2.g_2
import y1.k_2
import y1.n_2

internal class ScrollDownButtonContainer(
    val modifier: n_2,
    val visible: Boolean,
    val activity: SubscriptionActivity,
    val listState: y0_2
) : (j_2, t_2, Int) -> Unit {
    override fun invoke(animatedVisibilityScope: j_2, composer: t_2, changed: Int) {
        if (e0_2.j()) e0_2.n(
            -548698966,
            changed,
            -1,
            "com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity.ScrollDownButtonContainer.<anonymous> (SubscriptionActivity.kt:326)"
        )
        val fillModifier = u2_2.h(modifier, 0.0f, 1, null)
        val padding = 24f
        val paddedModifier = a2_2.r(
            a2_2.p(fillModifier, t3.j_2.n(padding), 0.0f, 2, null),
            0.0f, 0.0f, 0.0f, t3.j_2.n(padding), 7, null
        )
        val contentAlignment = y1.e_2.a.c()
        val measurePolicy = d0.n_2.i(contentAlignment, false)
        val compositeKeyHash = j1.n_2.b(composer, 0).hashCode()
        val localMap = composer.s()
        val materializedModifier = k_2.e(composer, paddedModifier)
        val nodeCompanion = g_2.A
        val nodeFactory = nodeCompanion.b()
        // When composer.k() is null, j1.n_2.d() runs before anything is emitted.
        if (!Objects.nonNull(composer.k())) {
            j1.n_2.d()
        }
        // Emit the layout node that hosts the button
        composer.I()
        // composer.f() chooses between creating a new node with nodeFactory and reusing the
        // current one through composer.t(); the updater calls below run in both cases.
        if (composer.f()) {
            composer.J(nodeFactory)
        } else {
            composer.t()
        }
        // The five updater calls set the measure policy, local map, key hash, the a() entry and
        // the materialized modifier, each keyed by a nodeCompanion accessor.
        val updater = h6_2.b(composer)
        h6_2.f(updater, measurePolicy, nodeCompanion.d())
        h6_2.f(updater, localMap, nodeCompanion.f())
        h6_2.c(updater, compositeKeyHash, nodeCompanion.c())
        h6_2.d(updater, nodeCompanion.a())
        h6_2.f(updater, materializedModifier, nodeCompanion.e())
        val boxScope = d0.t_2.a
        // Same remember pattern: a new scope is built and stored only when the slot holds the
        // t_2.a.a() marker.
        var scopeValue = composer.C()
        if (scopeValue == t_2.a.a()) {
            scopeValue = h1_2.j(gp.j_2.a, composer)
            composer.u(scopeValue)
        }
        val scope = scopeValue as CoroutineScope
        i_2.f(
            visible, null,
            u.t_2.D(null, null, 3, null),
            u.t_2.G(null, null, 3, null), null,
            m_2.d(
                -285734264,
                true,
                ScrollDownButtonContent(
                    activity,
                    scope,
                    listState
                ),
                composer,
                54
            ),
            composer,
            200064,
            18
        )
        // Closes the node opened by composer.I(); the pair must stay balanced, so no return may
        // sit between them.
        composer.w()
        if (e0_2.j()) e0_2.m()
    }
}
