/*
 * Parses stored preference strings into settings enums, with a fallback for null or unrecognised
 * values.
 */
package app.prefs

import app.settings2.TimeFormat
import app.settings2.WeekStart
import java.util.Calendar

fun parseWeekStart(string: String?) = when(string) {
    "monday" -> WeekStart.Monday
    "sunday" -> WeekStart.Sunday
    else -> {
        // Unknown or null input follows the default locale's first weekday; a locale starting on
        // Saturday, for example, falls through to Monday.
        val calendar = Calendar.getInstance()
        val firstDayOfWeek = calendar.firstDayOfWeek

        when (firstDayOfWeek) {
            Calendar.MONDAY -> WeekStart.Monday
            Calendar.SUNDAY -> WeekStart.Sunday
            else -> WeekStart.Monday
        }
    }
}

fun parseTimeFormat(string: String?) = when(string) {
     "1" -> TimeFormat.VALUE_24H
     "2" -> TimeFormat.VALUE_12H
     else-> TimeFormat.DEFAULT
}
