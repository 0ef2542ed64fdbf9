package app.util

import app.settings2.TimeFormat
import org.joda.time.format.DateTimeFormat

/**
 * Clock-time texts as the time format setting asks for them.
 */
object TimeFormats {
    /**
     * code is a TimeFormat code: "1" 24-hour, "2" 12-hour, anything else (or null) the locale's
     * own short time.
     */
    @JvmStatic
    fun formatTime(millis: Long, code: String?): String {
        val formatter = when (TimeFormat.fromCode(code)) {
            TimeFormat.VALUE_24H -> DateTimeFormat.forPattern("HH:mm")
            TimeFormat.VALUE_12H -> DateTimeFormat.forPattern("h:mm a")
            TimeFormat.DEFAULT -> DateTimeFormat.shortTime()
        }
        return formatter.print(millis)
    }
}
