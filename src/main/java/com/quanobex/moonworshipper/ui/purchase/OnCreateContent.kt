/*
 * Renders the subscription page for the given activity and title by handing both, with the
 * composer, to SubscriptionActivity.subscriptionsPageDirect.
 */
package com.quanobex.moonworshipper.ui.purchase

import j1.e0_2
import j1.t_2

/**
 * Content composed from onCreate().
 */
internal class OnCreateContent(val activity: SubscriptionActivity, val title: String) : (t_2, Int) -> Unit {
    override fun invoke(composer: t_2, changed: Int) {
        // The mask 3 keeps the low two bits of changed; only when they equal 2 and composer.j()
        // holds does composer.M() run and the page get skipped.
        if ((changed and 3) == 2 && composer.j()) {
            composer.M()
            return
        }
        if (e0_2.j()) e0_2.n(
            290483787, changed, -1, "com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity.onCreate.<anonymous>.<anonymous> (SubscriptionActivity.kt:182)"
        )
        SubscriptionActivity.subscriptionsPageDirect(activity, title, composer, 0)
        if (e0_2.j()) e0_2.m()
    }
}
