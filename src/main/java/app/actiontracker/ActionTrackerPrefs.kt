/*
 * Keeps wakeup and snooze counters, their last timestamps and the last seen time zone in a private
 * SharedPreferences file. A single editor is created with the object and reused by every setter,
 * each of which ends with apply, so writes are persisted asynchronously. Counters grow by reading
 * the stored value and writing it back plus one.
 */
package app.actiontracker

import android.content.Context
import android.content.SharedPreferences

import org.joda.time.DateTimeZone

class ActionTrackerPrefs(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("ActionTrackerPrefs", Context.MODE_PRIVATE)

    private val editor: SharedPreferences.Editor = prefs.edit()

    companion object

    fun getWakeupCount(): Int = prefs.getInt("wakeup_count", 0)

    fun getLastTimezone(): DateTimeZone? {
        val tz = prefs.getString("last_timezone", null) ?: return null
        // An ID that Joda does not recognise makes forID throw IllegalArgumentException rather
        // than return null.
        return DateTimeZone.forID(tz)
    }

    fun setLastTimezone(currentTimeZone: DateTimeZone) {
        editor.putString("last_timezone", currentTimeZone.id)
        editor.apply()
    }

    fun getSnoozeCount(): Int = prefs.getInt("snooze_count", 0)

    fun recordWakeup(currentTimeMillis: Long) {
        editor.putLong("last_wakeup", currentTimeMillis)
        editor.putInt("wakeup_count", getWakeupCount() + 1)
        editor.apply()
    }

    fun recordSnooze(timeMillis: Long) {
        editor.putLong("last_snooze", timeMillis)
        editor.putInt("snooze_count", getSnoozeCount() + 1)
        editor.apply()
    }

}
