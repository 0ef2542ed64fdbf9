package app.time

import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import java.util.Locale

/**
 * The clock the players and notifiers read (Joda's, so tests can fix it) and day-and-time text.
 */
object TimeUtils {
    @JvmStatic
    fun now(): Long = DateTimeUtils.currentTimeMillis()

    @JvmStatic
    fun nowMillis(): Long = now()

    /** The formatted time alone for today, else prefixed with the short weekday, e.g. "Tue 7:30". */
    @JvmStatic
    fun formatDayAndTime(timestamp: Long, formattedTime: String): String {
        val day = DateTime(timestamp)
        return if (day.toLocalDate() == DateTime(now()).toLocalDate()) {
            formattedTime
        } else {
            day.dayOfWeek().getAsShortText(Locale.getDefault()) + " " + formattedTime
        }
    }
}
