/*
 * Wraps the weather code string that Gson reads from the JSON "value" field.
 */
package com.quanobex.moonworshipper.network.fetcher.weather.apixu

import com.google.gson.annotations.SerializedName

data class WeatherCode (
        @SerializedName("value")
        val value: String
)
