/*
 * Reports an "Alarms Loaded" event whose only added parameter is the count of undeleted alarms,
 * layered on the InfoEvent default parameters.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

class AlarmsLoadedEvent(
  private val undeletedAlarmCount: Int
) : InfoEvent {
  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider) = "Alarms Loaded"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> {
    return super.params(kit).apply {
      put("undeletedAlarmCount", undeletedAlarmCount)
    }
  }
}
