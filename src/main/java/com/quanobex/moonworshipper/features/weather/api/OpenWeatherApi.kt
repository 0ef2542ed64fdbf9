package com.quanobex.moonworshipper.features.weather.api

import com.quanobex.moonworshipper.features.weather.entity.OpenWeatherMapResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * OpenWeather's One Call forecast, relative to ApiClient's base URL.
 */
interface OpenWeatherApi {
    @GET("data/3.0/onecall")
    suspend fun getForecast(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("appid") apiKey: String,
        @Query("exclude") exclude: String,
        @Query("units") units: String,
        @Query("lang") lang: String,
    ): OpenWeatherMapResponse
}
