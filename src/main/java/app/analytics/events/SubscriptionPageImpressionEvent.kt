/*
 * Reports a subscription page view through the AnalyticsEvent interface rather than InfoEvent, and
 * is open so other classes may extend it.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.events.PurchaseSource.PurchaseTrigger
import app.analytics2.DispatchProvider

open class SubscriptionPageImpressionEvent(
  private val purchaseRoute: PurchaseTrigger?
) : AnalyticsEvent {
  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider) = "subscription_page_impression"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> {
    return super.params(kit).apply {
      // A null route leaves the key out entirely, since the map cannot hold null values.
      purchaseRoute?.let { put("purchaseRoute", it.name) }
    }
  }
}
