/*
 * Ties each weather condition code string to the text resource shown for it and the animation
 * played for it. Intensity variants of one condition share the same text and animation, so many
 * codes map onto a few outputs.
 */
package com.quanobex.moonworshipper.ui.alarm

import com.quanobex.moonworshipper.R
import weather.WeatherIcon as WakeyWeatherAnimation

/**
 * animations is a vararg, so an entry may list several animations; every entry below lists exactly
 * one, giving a one-element array.
 */
enum class ClimacellWeatherIconCondition(val icon: String, val textResourceId: Int, vararg val animations: WakeyWeatherAnimation) {

    FreezingRain("freezing_rain", R.string.weather_freezing_rain, WakeyWeatherAnimation.Rainy),
    FreezingRainLight("freezing_rain_light", R.string.weather_freezing_rain, WakeyWeatherAnimation.Rainy),
    FreezingRainDrizzle("freezing_drizzle", R.string.weather_freezing_rain, WakeyWeatherAnimation.Rainy),
    /**
     * Ice pellets share the sleet text but use the Snow animation, where freezing rain uses Rainy.
     */
    IcePelletsHeavy("ice_pellets_heavy", R.string.weather_sleet, WakeyWeatherAnimation.Snow),
    IcePellets("ice_pellets", R.string.weather_sleet, WakeyWeatherAnimation.Snow),
    IcePelletsLight("ice_pellets_light", R.string.weather_sleet, WakeyWeatherAnimation.Snow),
    Snow("snow", R.string.weather_snowy, WakeyWeatherAnimation.Snow),
    LightSnow("snow_light", R.string.weather_snowy, WakeyWeatherAnimation.Snow),
    HeavySnow("snow_heavy", R.string.weather_snowy, WakeyWeatherAnimation.Snow),
    Flurries("flurries", R.string.weather_snowy, WakeyWeatherAnimation.Snow),
    Thunderstorm("tstorm", R.string.weather_thunderstorms, WakeyWeatherAnimation.Thunderstorm),
    RainH("rain_heavy", R.string.weather_rainy, WakeyWeatherAnimation.Rainy),
    RainL("rain_light", R.string.weather_rainy, WakeyWeatherAnimation.Rainy),
    Rain("rain", R.string.weather_rainy, WakeyWeatherAnimation.Rainy),
    Drizzle("drizzle", R.string.weather_drizzle, WakeyWeatherAnimation.Rainy),
    /**
     * Light fog and regular fog both map to the Misty animation.
     */
    FogL("fog_light", R.string.weather_foggy, WakeyWeatherAnimation.Misty),
    Fog("fog", R.string.weather_foggy, WakeyWeatherAnimation.Misty),
    Cloudy("cloudy", R.string.weather_cloudy, WakeyWeatherAnimation.Cloudy),
    MostlyCloudy("mostly_cloudy", R.string.weather_partlyCloudy, WakeyWeatherAnimation.Cloudy),
    PartlyCloudy("partly_cloudy", R.string.weather_partlyCloudy, WakeyWeatherAnimation.PartlyCloudy),
    /**
     * Both clear variants resolve to the clear sky text and the Clear animation.
     */
    Clear("clear", R.string.weather_clearSky, WakeyWeatherAnimation.Clear),
    ClearMostly("mostly_clear", R.string.weather_clearSky, WakeyWeatherAnimation.Clear)
}
