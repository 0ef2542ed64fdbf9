/*
 * Parameterless "Set Alarm New" event relying entirely on the InfoEvent defaults for enablement
 * and parameters.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

class SetAlarmNewEvent : InfoEvent {
  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider) = "Set Alarm New"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> = super.params(kit)
}
