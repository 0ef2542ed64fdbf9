package com.quanobex.moonworshipper.features.weather.entity

/**
 * The parts of an OpenWeather One Call answer the alarm screen shows; field names follow its
 * JSON, which Gson reads by name.
 */
data class OpenWeatherMapResponse(
    val current: Current,
    val hourly: List<Hourly>,
) {
    data class Current(
        val temp: Double,
        val feels_like: Double,
        val weather: List<Weather>,
    )

    data class Hourly(
        val dt: Long,
        val temp: Double,
    )

    data class Weather(
        val description: String?,
        val icon: String?,
    )
}
