/*
 * Bundles the sunrise time, the sunset time and an update timestamp into one preference
 * collection.
 */
package app.sunrise2

import app.preferences.Preference
import app.preferences.PreferenceCollection

class SunriseTriggers(
  sunriseTime: String,
  sunsetTime: String
) : PreferenceCollection {

  /**
   * The list is built once, so the timestamp is taken at construction, and every collection() call
   * returns this same list.
   */
  private val triggers: Collection<Preference<*>> = listOf<Preference<*>>(
    SunriseTimePref(sunriseTime),
    SunsetTimePref(sunsetTime),
    SunriseUpdateTimestamp(System.currentTimeMillis())
  )

  override fun collection(): Collection<Preference<*>> = triggers
}
