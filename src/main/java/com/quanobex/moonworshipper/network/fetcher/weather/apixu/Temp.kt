/*
 * Gson fills a temperature reading: its numeric value plus the unit label as a string.
 */
package com.quanobex.moonworshipper.network.fetcher.weather.apixu

import com.google.gson.annotations.SerializedName

data class Temp (

        @SerializedName("value")
        val value: Double,
        @SerializedName("units")
        val units: String
)
