/*
 * Reports a tap on the update-available prompt through AnalyticsEvent, pairing the remote build
 * string passed in with a current build value.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics2.DispatchProvider

class UpdateAvailableClickEvent(private val latestBuild: String) : AnalyticsEvent {
  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider) = "UpdateAvailableClick"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> {
    return super.params(kit).apply {
      // This is a fixed literal in the code, not computed at runtime.
      put("currentBuild", "30742")
      put("remoteBuild", latestBuild)
    }
  }
}
