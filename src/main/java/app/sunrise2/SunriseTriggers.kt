package app.sunrise2

import app.preferences.Preference2
import app.preferences.PreferenceSource

class SunriseTriggers(
  sunriseTime: String,
  sunsetTime: String
) : PreferenceSource {

  private val triggers: Collection<Preference2> = listOf<Preference2>(
    SunriseTimePref(sunriseTime),
    SunsetTimePref(sunsetTime),
    SunriseUpdateTimestamp(System.currentTimeMillis())
  )

  override fun preferences(): Collection<Preference2> = triggers
}
