/*
 * Snake_case sleep_sound_meaningful event that adds the sound's name under "soundName", the same
 * key the started and stopped sleep sound events use.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

class SleepSoundMeaningfulEvent(
    private val soundName: String
) : InfoEvent {

  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider) = "sleep_sound_meaningful"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> =
      super.params(kit).apply {
        put("soundName", soundName)
      }
}
