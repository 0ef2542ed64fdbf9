/*
 * Closed set of weather failures, each a singleton with fixed message text, so a when over
 * WeatherError can cover every case without an else branch.
 */
package alarm.internal

sealed class WeatherError(val message: String) {
    object InvalidApiKey : WeatherError("Invalid or unauthorized weather API key.")
    object LocationPermissionMissing : WeatherError("Location permission is missing.")
    object LocationUnavailable : WeatherError("Failed to obtain device location.")
    object ForecastUnavailable : WeatherError("Weather forecast data is unavailable.")
}
