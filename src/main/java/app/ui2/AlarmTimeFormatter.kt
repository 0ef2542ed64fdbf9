/*
 * Formats an alarm's time as text, using the stored timestamp directly for exact alarms and
 * otherwise rebuilding it from the alarm's hour and minute.
 */
package app.ui2

import app.util.TimeFormats
import com.xo.pixels.alarm.data.entity.AlarmEntity
import org.joda.time.DateTime

object AlarmTimeFormatter {
    fun formatAlarmTime(alarm: AlarmEntity, format: String?): String {
        if (alarm.isExactTime) {
            return TimeFormats.formatTime(alarm.time, format)
        } else {
            // Apply the alarm's hour and minute to the stored date
            val localTime = DateTime(alarm.time).withTime(
                alarm.hour,
                alarm.minute,
                0,
                0,
            )

            // Seconds and milliseconds are zeroed in the default time zone, so the epoch lands
            // exactly on the minute.
            val epoch = localTime.millis

            return TimeFormats.formatTime(epoch, format)
        }

    }
}
