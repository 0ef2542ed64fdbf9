/*
 * Builds the button below the plans column from the same state holders. Its modifier is built from
 * 56 and 24, and it is enabled when an error is present or a plan is selected. Its label comes
 * from PurchaseButtonLabel. The click handler is cached and rebuilt only when its inputs change,
 * and it reads state at click time to choose between retrying, scrolling and purchasing.
 */
package com.quanobex.moonworshipper.ui.purchase

import kotlinx.coroutines.CoroutineScope
import d0.a2_2
import d0.u2_2
import ui.lazy.list.y0_2
import j1.c6_2
import j1.e0_2
import j1.t_2
import r1.m_2
import u.j_2
import y1.n_2

internal class PurchaseBarVisibility(
    private val flagState: c6_2,
    private val activity: SubscriptionActivity,
    private val pagerState: y0_2,
    private val scope: CoroutineScope,
    private val planState: c6_2,
) : Function3<Any?, Any?, Any?, Any?> {
    fun invoke(visibility: j_2, composer: t_2, changed: Int) {
        if (e0_2.j()) {
            e0_2.n(-646909371, changed, -1, "com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity.PlansColumn.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionActivity.kt:619)")
        }
        val buttonModifier = u2_2.h(
            a2_2.p(u2_2.k(n_2.a_5, t3.j_2.n(56f), 0.0f, 2, null), t3.j_2.n(24f), 0.0f, 2, null),
            0.0f, 1, null
        )
        // The button is enabled both for the retry case and once a plan is chosen. With no error
        // and no plan it is disabled, which matches the select-your-plan label.
        val enabled = SubscriptionActivity.getPurchaseStateWrapper(flagState) != null ||
            SubscriptionActivity.readPlanState(planState) != null
        composer.V(-2035256252)
        // Kotlin's or on Boolean does not short-circuit, so all four checks run every time.
        // planState is left out because the handler never reads it.
        val invalid = composer.U(flagState) or composer.E(activity) or composer.U(pagerState) or composer.E(scope)
        var onClick = composer.C()
        // A new handler is built and stored when any input changed or composer.C() returned
        // t_2.a.a(); otherwise the stored handler is reused.
        if (invalid || onClick === t_2.a.a()) {
            onClick = { onPurchaseClick() }
            composer.u(onClick)
        }
        composer.P()
        g1.o0_2.f(
            onClick as Function0<Unit>, buttonModifier, enabled, null, null, null, null, null, null,
            m_2.d(-692013515, true, PurchaseButtonLabel(flagState, planState), composer, 54),
            composer,
            805306416,
            504
        )
        if (e0_2.j()) {
            e0_2.m()
        }
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // Casts the untyped Function3 arguments and forwards them; a wrong argument type throws
        // ClassCastException.
        invoke(o as j_2, o1 as t_2, (o2 as Number).toInt())
        return Unit
    }

    /** Retries after an error, scrolls while the list can scroll further, otherwise starts the purchase. */
    private fun onPurchaseClick(): Unit {
        // This is read when the click happens, not when the button was built, so the branch
        // follows the latest error state.
        val purchaseState = SubscriptionActivity.getPurchaseStateWrapper(flagState)
        if (purchaseState != null) {
            SubscriptionActivity.getViewModel(activity).retry()
        } else {
            if (pagerState.d()) {
                SubscriptionActivity.scrollToTopWrapper(activity, scope, pagerState)
            } else {
                SubscriptionActivity.getViewModel(activity).purchase(activity)
            }
        }
        return Unit
    }
}
