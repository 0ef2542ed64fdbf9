package weather

/**
 * The sky the ringing screen shows, mapped from an OpenWeather icon code.
 */
enum class WeatherIcon {
    Clear,
    PartlyCloudy,
    Cloudy,
    Misty,
    Rainy,
    Thunderstorm,
    Snow
}
