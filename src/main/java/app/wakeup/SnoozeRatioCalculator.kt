/*
 * Reads the actions getRange returns on the IO dispatcher and divides the number of snoozes by the
 * number of wakeups.
 */
package app.wakeup

import model.WakeyAction.ActionType
import app.actiontracker.LocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SnoozeRatioCalculator(private val wakeyActionRepository: LocalDataSource) {
    /**
     * Snoozes per wakeup in the range, or 0.0 when there were no wakeups.
     */
    suspend fun snoozeRatioBetween(after: Long, before: Long): Double {
        return withContext(Dispatchers.IO) {
            val actions = wakeyActionRepository.getRange(after, before)

            val snoozes = actions.count { it.actionType == ActionType.Snooze }

            val wakeups = actions.count { it.actionType == ActionType.Wakeup }

            // Three snoozes over two wakeups give 1.5, and with no wakeups the result is 0.0
            // whatever the snooze count.
            if (wakeups > 0) snoozes.toDouble() / wakeups else 0.0
        }
    }
}
