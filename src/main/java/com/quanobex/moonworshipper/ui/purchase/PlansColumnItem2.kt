/*
 * Item content for the plans list: an animated purchase bar, then a 16-unit spacer and a bottom
 * spacer whose height is converted from pixels to dp. The bar's body is a PurchaseBarVisibility
 * built from the bar height, activity, list state, theme and a coroutine scope that is created
 * once and then reused on every later call.
 */
package com.quanobex.moonworshipper.ui.purchase

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.n1_2
import kotlinx.coroutines.CoroutineScope
import d0.j3_2
import d0.s3_2
import d0.u2_2
import d0.x2_2
import ui.lazy.list.d_2
import ui.lazy.list.y0_2
import gp.j_2
import j1.c6_2
import j1.e0_2
import j1.h1_2
import j1.t_2
import r1.m_2
import u.i_2
import util.pxToDp
import y1.n_2

internal class PlansColumnItem2(
    val purchaseBarVisible: c6_2, val purchaseBarHeight: c6_2,
    val activity: SubscriptionActivity, val listState: y0_2,
    val theme: c6_2
) : (d_2, t_2, Int) -> Unit {
    override fun invoke(itemScope: d_2, composer: t_2, changed: Int) {
        // The mask 0x11 keeps two bits of changed; composition is skipped through composer.M()
        // only when the result is exactly 16 and composer.j() is true.
        if ((changed and 0x11) == 16 && composer.j()) {
            composer.M()
            return
        }
        if (e0_2.j()) e0_2.n(
            -1218479251,
            changed,
            -1,
            "com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity.PlansColumn.<anonymous>.<anonymous>.<anonymous> (SubscriptionActivity.kt:612)"
        )
        // Remembered coroutine scope for the purchase bar
        var scopeValue = composer.C()
        // composer.C() returns the stored slot value; when it equals the t_2.a.a() marker, a new
        // scope is built from j_2.a and stored with composer.u, so the purchase bar keeps one
        // scope.
        if (scopeValue == t_2.a.a()) {
            scopeValue = h1_2.j(j_2.a, composer)
            composer.u(scopeValue)
        }
        val purchaseBarScope = scopeValue as CoroutineScope
        // The first argument is the negation of isFlagSet(purchaseBarVisible), so a set flag and a
        // shown bar read in opposite senses.
        i_2.f(
            !SubscriptionActivity.isFlagSet(purchaseBarVisible), null,
            u.t_2.o(null, 0.0f, 3, null).c(u.t_2.D(null, null, 3, null)),
            u.t_2.q(null, 0.0f, 3, null).c(u.t_2.G(null, null, 3, null)), null,
            m_2.d(
                -646909371,
                true,
                PurchaseBarVisibility(purchaseBarHeight, activity, listState, purchaseBarScope, theme),
                composer,
                54
            ),
            composer, 200064, 18
        )
        val modifier = n_2.a_5
        x2_2.a(u2_2.i(modifier, t3.j_2.n(16f)), composer, 6)
        // The pixel value comes from s3_2.c combined with the t3.f_2 local, and pxToDp converts it
        // using the local Context.
        val bottomSpacerHeight = pxToDp(
            s3_2.c(j3_2.a, composer, 6).a(composer.e(n1_2.f()) as t3.f_2),
            composer.e(AndroidCompositionLocals_androidKt.d()) as Context
        )
        x2_2.a(u2_2.i(modifier, t3.j_2.n(bottomSpacerHeight)), composer, 0)
        if (e0_2.j()) e0_2.m()
    }
}
