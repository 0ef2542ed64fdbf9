/*
 * Reports the time picker finishing, sending totalTimeMillis unchanged as a Long, unlike the
 * tutorial events, which convert their durations to seconds.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

class TimePickerCompleteEvent(private val totalTimeMillis: Long) : InfoEvent {
  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider) = "TimePicker Complete"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> {
    return super.params(kit).apply {
      put("totalTimeMillis", totalTimeMillis)
    }
  }
}
