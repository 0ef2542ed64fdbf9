package alarm.internal

/** The forecast the ringing screen shows: the current condition and temperatures, in the requested units. */
data class ForecastState(
    val condition: String,
    val feelsLike: Double,
    val minTemp: Double,
    val maxTemp: Double,
    val currentTemp: Double,
)
