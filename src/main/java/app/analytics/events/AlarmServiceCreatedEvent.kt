package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

/**
 * Sent when the alarm service is created; only the base params are sent.
 */
class AlarmServiceCreatedEvent : InfoEvent {
  override fun eventName(kit: DispatchProvider) = "Alarm Service Created"
}
