/*
 * Makes a single forecast request, passing the coordinates, key, units, language and the fixed
 * string "minutely,daily"; errors from the API call are not caught.
 */
package weather

import com.quanobex.moonworshipper.features.weather.api.OpenWeatherApi
import com.quanobex.moonworshipper.features.weather.entity.OpenWeatherMapResponse

class ForecastFetcher(private val openWeatherApi: OpenWeatherApi) {

    suspend fun fetchForecast(
        lat: Double,
        lon: Double,
        units: String,
        lang: String,
        apiKey: String
    ): OpenWeatherMapResponse {
        return openWeatherApi.getForecast(lat, lon, apiKey, "minutely,daily", units, lang)
    }
}
