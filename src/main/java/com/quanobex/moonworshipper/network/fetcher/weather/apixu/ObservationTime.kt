/*
 * Keeps the JSON timestamp as a raw string and parses it again on every dateTime() call.
 */
package com.quanobex.moonworshipper.network.fetcher.weather.apixu

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class ObservationTime(
        @SerializedName("value")
        val value: String
)
{
    fun dateTime(): DateTime{
        // Joda's ISO parser throws IllegalArgumentException if the string is malformed.
        return DateTime.parse(value)
    }
}
