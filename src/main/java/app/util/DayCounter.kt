package app.util

import android.content.Context
import java.util.concurrent.TimeUnit

/**
 * Counts whole days since the app was installed.
 */
object DayCounter {
    fun interface DayListener {
        fun onDaysChanged(days: Long)
    }

    private var days: Long? = null
    private val pending = mutableListOf<DayListener>()

    @JvmStatic
    fun daysSinceInstall(context: Context): Long {
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installed)
    }

    /** Counts the days once at startup and hands them to the listeners that asked before. */
    @JvmStatic
    fun observeDays(context: Context) {
        val counted = daysSinceInstall(context)
        val waiting = synchronized(this) {
            days = counted
            pending.toList().also { pending.clear() }
        }
        waiting.forEach { it.onDaysChanged(counted) }
    }

    /** The listener hears the count now if it is known, else when observeDays has counted. */
    @JvmStatic
    fun subscribeDaysListener(context: Context, listener: DayListener) {
        val known = synchronized(this) { days.also { if (it == null) pending.add(listener) } }
        known?.let { listener.onDaysChanged(it) }
    }
}
