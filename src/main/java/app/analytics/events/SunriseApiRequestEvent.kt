/*
 * Reports a sunrise API request tagged with the locale's country.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

class SunriseApiRequestEvent(private val localeCountry: String?) : InfoEvent {
  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider) = "Sunrise API Request"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> {
    return super.params(kit).apply {
      // The map holds only non-null values, so a missing country is sent as an empty string.
      put("localeCountry", localeCountry ?: "")
    }
  }
}
