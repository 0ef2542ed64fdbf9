/*
 * Parameterless event whose name comes from the shared AnalyticsEventNames entry rather than a
 * literal, so changing that entry changes what this event sends.
 */
package app.analytics.events

import app.analytics.names.AnalyticsEventNames
import app.analytics2.DispatchProvider
import app.info.InfoEvent

class FetchingWeatherForecastEvent : InfoEvent {
  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider): String {
    return AnalyticsEventNames.FetchingWeatherForecast.eventName
  }
  override fun params(kit: DispatchProvider): MutableMap<String, Any> = super.params(kit)
}
