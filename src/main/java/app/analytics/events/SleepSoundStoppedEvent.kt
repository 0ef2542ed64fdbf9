/*
 * Snake_case sleep_sound_stopped event that sends the sound's name and the durationMinutes value
 * as given, with no rounding or unit change in this class.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

class SleepSoundStoppedEvent(
    private val soundName: String,
    private val durationMinutes: Long
) : InfoEvent {

  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider) = "sleep_sound_stopped"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> =
      super.params(kit).apply {
        put("soundName", soundName)
        put("durationMinutes", durationMinutes)
      }
}
