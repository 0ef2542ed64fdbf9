/*
 * Picks the button text from the same state the button reads: retry when an error is present,
 * select_your_plan when no plan is chosen, subscribe for a subscription plan, and purchase for any
 * other plan type. Each choice is bracketed by its own V/P key, and the chosen string is drawn
 * once at size 20 with weight g().
 */
package com.quanobex.moonworshipper.ui.purchase

import c3.g_2
import com.quanobex.moonworshipper.R
import d0.r2_2
import g1.aa_2
import j1.c6_2
import j1.e0_2
import j1.t_2
import l3.d0_2
import app.theme.j_2
import t3.z_2

internal class PurchaseButtonLabel(
    private val flagState: c6_2,
    private val planState: c6_2,
) : Function3<Any?, Any?, Any?, Any?> {
    fun invoke(button: r2_2, composer: t_2, changed: Int) {
        // The early return skips everything, including the e0_2 start/end pair, when changed
        // masked by 0x11 equals 16 and composer.j() is true.
        if ((changed and 0x11) == 16 && composer.j()) {
            composer.M()
            return
        }
        if (e0_2.j()) {
            e0_2.n(-692013515, changed, -1, "com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity.PlansColumn.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionActivity.kt:634)")
        }
        val purchase: String
        // The error takes priority. With both an error and a selected plan, Retry is shown, which
        // matches onPurchaseClick calling retry first.
        if (SubscriptionActivity.getPurchaseStateWrapper(flagState) != null) {
            composer.V(1148064445)
            purchase = g_2.a(R.string.retry, composer, 6)
            composer.P()
        } else if (SubscriptionActivity.readPlanState(planState) == null) {
            composer.V(1148067688)
            purchase = g_2.a(R.string.select_your_plan, composer, 6)
            composer.P()
        } else {
            // planState is read a second time. Because of the safe call, a null read here falls
            // through to the purchase string.
            val plan = SubscriptionActivity.readPlanState(planState)
            if (plan?.type == PurchaseViewModel.PlanType.Subscription) {
                composer.V(1148073327)
                purchase = g_2.a(R.string.subscribe, composer, 6)
                composer.P()
            } else {
                composer.V(1148078272)
                purchase = g_2.a(R.string.purchase, composer, 6)
                composer.P()
            }
        }
        val fontSize = z_2.f(20)
        val fontFamily = j_2.h()
        // The colour argument is 0L here, unlike the column's headings, which pass theme colours.
        aa_2.g(
            purchase, null, 0L, null, fontSize, null, d0_2.b.g(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 14180352, 0, 261934
        )
        if (e0_2.j()) {
            e0_2.m()
        }
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // Casts the untyped Function3 arguments and forwards them; a wrong argument type throws
        // ClassCastException.
        invoke(o as r2_2, o1 as t_2, (o2 as Number).toInt())
        return Unit
    }
}
