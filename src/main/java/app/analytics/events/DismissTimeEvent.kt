package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

/**
 * Sent when an alarm is dismissed, with how long it rang in this service run.
 */
class DismissTimeEvent(private val ringingMillis: Long) : InfoEvent {
  override fun eventName(kit: DispatchProvider) = "Alarm Dismissed"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> =
    super.params(kit).apply { put("ringing_seconds", ringingMillis / 1000) }
}
