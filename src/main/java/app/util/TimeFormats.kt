package app.util

import java.text.DateFormat
import java.util.Date
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Clock-time formatting shared by notifications, lists and dialogs. The format code is the
 * time-format setting (app.settings2.TimeFormat): "1" is 24-hour, "2" is 12-hour, anything else
 * follows the locale.
 */
object TimeFormats {
    /** Pause-range ends: date and time with the year, date and time, time alone. */
    val dateTimeWithYearFormatter: DateTimeFormatter = DateTimeFormat.shortDateTime()
    val dateTimeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("d MMM HH:mm")
    val timeFormatter: DateTimeFormatter = DateTimeFormat.shortTime()

    @JvmStatic
    fun formatTime(millis: Long, format: String?): String =
        when (format) {
            "1" -> formatTime(millis, true)
            "2" -> formatTime(millis, false)
            else -> DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(millis))
        }

    @JvmStatic
    fun formatTime(millis: Long, use24Hour: Boolean): String =
        DateTimeFormat.forPattern(if (use24Hour) "HH:mm" else "h:mm a").print(millis)

    /** A day as its full weekday name ("Monday"): the stats screen's day labels. */
    val isoFormat: DateTimeFormatter = DateTimeFormat.forPattern("EEEE")

    /** A day as its short weekday name ("Mon"): the stats chart's axis labels. */
    val relativeFormat: DateTimeFormatter = DateTimeFormat.forPattern("EEE")
}
