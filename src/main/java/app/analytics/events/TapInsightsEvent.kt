/*
 * Parameterless snake_case "tap_insights" event using the InfoEvent defaults for enablement and
 * parameters.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

class TapInsightsEvent : InfoEvent {
  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider) = "tap_insights"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> = super.params(kit)
}
