package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

/**
 * An existing alarm saved from the time picker; a new one sends SetAlarmNewEvent.
 */
class AlarmCreatedEvent : InfoEvent {
  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider) = "Alarm Created"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> = super.params(kit)
}
