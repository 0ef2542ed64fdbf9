/*
 * Describes a purchase as an analytics event, with a fixed event name plus parameters taken from
 * the product, the days since install and an optional route.
 */
package com.quanobex.moonworshipper.analytics.events

import com.quanobex.moonworshipper.billing.product.WakeyProduct
import com.bradero.analytics.AnalyticsKit
import com.bradero.analytics.events.Event

open class WakeyPurchaseEvent(
        private val product: WakeyProduct,
        private val daysSinceInstall: Long,
        private val purchaseRoute: PurchaseRoute?
) : Event {
    override fun getEventName(kit: AnalyticsKit): String = "Wakey Purchase"

    /**
     * Starts from the default parameters that Event supplies and adds to that map; the route is
     * put as its enum name only when it is non-null, so a missing route leaves no key.
     */
    override fun getParameters(kit: AnalyticsKit): MutableMap<String, Any> {
        return super.getParameters(kit).apply {
            put("daysSinceInstall", daysSinceInstall)
            purchaseRoute?.run { put("purchaseRoute", name) }
            put("skuId", product.skuId)
            put("isSubscription", product.isSubscription)
        }
    }

    enum class PurchaseRoute {
        Ringtones,
        Weather,
        Puzzle,
        SnoozeCounter,
        Obbelia,
        Notification,
        Toolbar,
        Menu,
        Settings,
        Unknown,
        Test
    }
}
