package alarmlabel

import android.content.Context
import com.xo.pixels.alarm.data.entity.AlarmEntity
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale

/** Labels of an alarm: its clock time and the days it repeats on. */
object AlarmLabelFormatter {
    enum class FirstDayOfWeekPreference { Sunday, Monday }

    /** Names of weekdays, numbered as Calendar.DAY_OF_WEEK. */
    interface DayLabelProvider {
        fun dayName(calendarDay: Int, short: Boolean): String
    }

    /** The alarm's hour and minute in the short time form of appLanguage (the default locale when null). */
    fun formatAlarmTime(alarm: AlarmEntity, appLanguage: String?): String {
        val locale = appLanguage?.let { Locale.forLanguageTag(it) } ?: Locale.getDefault()
        val time = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, alarm.hour); set(Calendar.MINUTE, alarm.minute) }
        return DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(time.time)
    }

    /** The repeat days in week order from the first day, e.g. "Mon, Wed"; empty when the alarm does not repeat. */
    fun formatLongLabel(alarm: AlarmEntity, context: Context, firstDayOfWeekPreference: FirstDayOfWeekPreference, shorten: Boolean, localizationProvider: DayLabelProvider): String {
        val days = listOf(Calendar.SUNDAY to alarm.isSunday, Calendar.MONDAY to alarm.isMonday, Calendar.TUESDAY to alarm.isTueday,
            Calendar.WEDNESDAY to alarm.isWednesday, Calendar.THURSDAY to alarm.isThursday, Calendar.FRIDAY to alarm.isFriday, Calendar.SATURDAY to alarm.isSaturday)
        val ordered = if (firstDayOfWeekPreference == FirstDayOfWeekPreference.Monday) days.drop(1) + days.take(1) else days
        return ordered.filter { it.second }.joinToString(", ") { localizationProvider.dayName(it.first, shorten) }
    }
}
