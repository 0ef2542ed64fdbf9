package app.analytics.names

/**
 * Names of the analytics events that take them from one list.
 */
enum class AnalyticsEventNames(val eventName: String) {
    AlarmStarted("Alarm Started"),
    FetchingWeatherForecast("Fetching Weather Forecast"),
    ShowingWeatherForecastError("Showing Weather Forecast Error"),
}
