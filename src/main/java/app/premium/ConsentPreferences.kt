/*
 * Reads and writes a single boolean, vacationMode, on the settings object. Toggle stores the
 * inverse of the current value.
 */
package app.premium

import com.quanobex.moonworshipper.persistence.preferences.ObservableSettings

class ConsentPreferences(private val userPreferencesRepository: ObservableSettings) {
    fun toggleWeather() {
        setWeatherEnabled(!userPreferencesRepository.vacationMode)
    }

    fun disableWeather() {
        setWeatherEnabled(false)
    }

    fun setWeatherEnabled(enabled: Boolean) {
        userPreferencesRepository.vacationMode = enabled
    }
}
