package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

/**
 * How long the ringtone took to start playing, failed attempts included.
 */
class RingtonePlayTimeEvent(
    private val playTimeMs: Long
) : InfoEvent {

  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider) = "ringtone_play_time"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> =
      super.params(kit).apply {
        put("playTimeMs", playTimeMs)
      }
}
