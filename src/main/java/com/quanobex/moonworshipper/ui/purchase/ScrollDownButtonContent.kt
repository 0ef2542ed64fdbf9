/*
 * Scroll-down button: it reads container and content colors from the k3_2 theme and renders t2_2.k
 * with a click lambda that calls SubscriptionActivity.scrollToBottom with the activity, scope and
 * list state.
 */
package com.quanobex.moonworshipper.ui.purchase

import kotlinx.coroutines.CoroutineScope
import app.purchase.callbacks.ComposableSingletons
import ui.lazy.list.y0_2
import g1.k3_2
import g1.t2_2
import j1.e0_2
import j1.t_2
import u.j_2

internal class ScrollDownButtonContent(
    val activity: SubscriptionActivity,
    val scope: CoroutineScope,
    val listState: y0_2
) : (j_2, t_2, Int) -> Unit {
    override fun invoke(animatedVisibilityScope: j_2, composer: t_2, changed: Int) {
        if (e0_2.j()) e0_2.n(
            -285734264,
            changed,
            -1,
            "com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity.ScrollDownButtonContainer.<anonymous>.<anonymous>.<anonymous> (SubscriptionActivity.kt:349)"
        )
        val theme = k3_2.a
        val themeKey = k3_2.b
        val containerColor = theme.a(composer, themeKey).Q()
        val contentColor = theme.a(composer, themeKey).A()
        // V and P bracket the cached lambda; it is rebuilt and stored only when E or U reports
        // activity, scope or listState changed, or nothing is cached yet.
        composer.V(1665527842)
        val invalid = composer.E(activity) or composer.E(scope) or composer.U(listState)
        var onClick = composer.C()
        if (invalid || onClick == t_2.a.a()) {
            val scrollDown: () -> Unit = { SubscriptionActivity.scrollToBottom(activity, scope, listState) }
            onClick = scrollDown
            composer.u(onClick)
        }
        composer.P()
        @Suppress("UNCHECKED_CAST")
        t2_2.k(
            onClick as () -> Unit, null, null, containerColor, contentColor, null, null,
            ComposableSingletons.getDividerLambda(), composer, 12582912, 102
        )
        if (e0_2.j()) e0_2.m()
    }
}
