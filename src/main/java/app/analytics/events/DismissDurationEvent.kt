package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

/**
 * Sent when an alarm is dismissed: how long it rang this time, how long since it first rang, and
 * how often it was snoozed.
 */
class DismissDurationEvent(
    private val ringingMillis: Long,
    private val sinceFirstRingMillis: Long,
    private val snoozeCount: Long
) : InfoEvent {
  override fun eventName(kit: DispatchProvider) = "Alarm Dismiss Duration"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> = super.params(kit).apply {
    put("ringing_seconds", ringingMillis / 1000)
    put("since_first_ring_seconds", sinceFirstRingMillis / 1000)
    put("snooze_count", snoozeCount)
  }
}
