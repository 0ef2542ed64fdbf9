/*
 * Converts settings enums to platform values: a week start to its Calendar day constant, and a
 * time format choice to a 24-hour flag.
 */
package app.prefs

import android.content.Context
import android.text.format.DateFormat
import app.settings2.TimeFormat
import app.settings2.WeekStart
import java.util.Calendar

fun WeekStart.toCalendarDay() =
    when (this) {
        WeekStart.Sunday -> Calendar.SUNDAY
        WeekStart.Monday -> Calendar.MONDAY
    }

fun TimeFormat.is24HourFormat(context: Context):Boolean {
    return when (this) {
        // DEFAULT defers to the device's own 24-hour clock setting.
        TimeFormat.DEFAULT -> DateFormat.is24HourFormat(context)
        TimeFormat.VALUE_24H -> true
        TimeFormat.VALUE_12H -> false
    }
}
