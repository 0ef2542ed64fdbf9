/*
 * Reports a possibly missed alarm, passing the given Long timestamp through unchanged as the only
 * parameter added to the InfoEvent defaults.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

class MaybeMissedAlarmEvent(private val timestamp: Long) : InfoEvent {

  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider) = "maybe_missed_alarm"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> =
    super.params(kit).apply {
      put("timestamp", timestamp)
    }
}
