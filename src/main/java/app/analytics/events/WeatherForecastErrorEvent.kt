/*
 * Reports a weather forecast error under the shared ShowingWeatherForecastError name from
 * AnalyticsEventNames.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.analytics.names.AnalyticsEventNames
import app.info.InfoEvent
import alarm.internal.WeatherError

class WeatherForecastErrorEvent(private val error: WeatherError?) : InfoEvent {
  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider): String {
    return AnalyticsEventNames.ShowingWeatherForecastError.eventName
  }

  override fun params(kit: DispatchProvider): MutableMap<String, Any> {
    return super.params(kit).apply {
      // Calling toString on a null error yields the string "null", so the key is present even when
      // no error object is given.
      put("error_type", error.toString())
    }
  }
}
