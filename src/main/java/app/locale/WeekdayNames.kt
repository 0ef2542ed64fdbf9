/*
 * Gives a locale's full or short weekday names, reading the first locale once when the object is
 * built.
 */
package app.locale

import alarmlabel.AlarmLabelFormatter
import android.content.Context
import java.text.DateFormatSymbols

/** Weekday names of the context's locale. */
class WeekdayNames(context: Context) : AlarmLabelFormatter.DayLabelProvider {
    private val symbols = DateFormatSymbols(context.resources.configuration.locales[0])

    /**
     * Indexed by Calendar day constants, so SUNDAY, which is 1, returns the first name.
     */
    override fun dayName(calendarDay: Int, short: Boolean): String =
        if (short) symbols.shortWeekdays[calendarDay] else symbols.weekdays[calendarDay]
}
