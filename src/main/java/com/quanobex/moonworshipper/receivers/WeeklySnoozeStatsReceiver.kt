package com.quanobex.moonworshipper.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.log.Logger
import app.notification.showWeeklySnoozeSummary
import com.quanobex.moonworshipper.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDateTime

/**
 * Receiver for weekly snooze statistics notifications.
 */
class WeeklySnoozeStatsReceiver : BroadcastReceiver() {

    /**
     * Posts the summary only when at least one wakeup falls in the range. Otherwise it does
     * nothing.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return

        Logger.info("Weekly snooze stats notification receiver triggered")

        val app = App.from(context)
        val snoozeCounter = app.snoozeCounter
        val wakeupQueries = app.wakeupQueries

        // Calculate the date range ending now
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val endDate = LocalDateTime.now()
                val startDate = endDate.minusWeeks(1)

                // Local wall-clock time is read in the device zone. Both counters receive bounds
                // built this way.
                val startDateMillis = startDate.toDateTime().millis
                val endDateMillis = endDate.toDateTime().millis

                // Count snoozes in the range
                val snoozeCount = snoozeCounter.countSnoozesInRange(startDateMillis, endDateMillis)

                // Count dismissals in the range
                val dismissalCount = wakeupQueries.countWakeupsInRange(startDateMillis, endDateMillis)

                // Only show if there were dismissals in the range
                if (dismissalCount > 0) {
                    // A snooze count of zero is still shown, as long as there was a dismissal.
                    withContext(Dispatchers.Main) {
                        showWeeklySnoozeSummary(context, snoozeCount)
                    }
                }
            } catch (e: Exception) {
                // Failures are only logged, with no retry.
                Logger.error(e, "Failed to fetch weekly snooze stats")
            }
        }
    }
}
