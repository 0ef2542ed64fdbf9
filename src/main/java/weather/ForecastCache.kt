/*
 * Keeps the latest forecast in AppStatePreferences. saveForecast stamps each forecast with the
 * current wall-clock time, and getLastUpdated returns that stored time so callers can judge how
 * old getCachedForecast's result is.
 */
package weather

import com.quanobex.moonworshipper.features.weather.entity.OpenWeatherMapResponse
import com.quanobex.moonworshipper.persistence.preferences.AppStatePreferences
import logging.Logger

class ForecastCache(private val wakeySimplePrefs: AppStatePreferences) {

    fun getCachedForecast(): OpenWeatherMapResponse? {
        return wakeySimplePrefs.getLastForecast()
    }

    fun getLastUpdated(): Long {
        return wakeySimplePrefs.getLastForecastTime()
    }

    fun saveForecast(forecast: OpenWeatherMapResponse) {
        Logger.d("Saving forecast")
        // Store the forecast together with the time it was saved
        wakeySimplePrefs.saveForecast(forecast, System.currentTimeMillis())
    }
}
