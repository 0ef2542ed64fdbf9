/*
 * Averages the time of day of wakeup actions, taken either from fetchAll or from getRange, on the
 * IO dispatcher, and both methods repeat the same averaging steps.
 */
package app.wakeup

import model.WakeyAction.ActionType
import app.actiontracker.LocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.LocalDateTime

class WakeTimeAverager(private val wakeyActionRepository: LocalDataSource) {
    /**
     * Average time of day of the wakeups, or null when there were none.
     */
    suspend fun averageWakeTime(): Long? {
        return withContext(Dispatchers.IO) {
            val wakeups = wakeyActionRepository.fetchAll().filter { it.actionType == ActionType.Wakeup }
            // Each timestamp becomes milliseconds since midnight in the default zone, so the date
            // drops out and different days compare.
            val times = wakeups.map { LocalDateTime(it.timestamp).toLocalTime().millisOfDay.toLong() }
            // Long division truncates, so 1000 and 1001 average to 1000, and no wakeups gives
            // null.
            if(times.isNotEmpty()) (times.sum() / times.size).toLong() else null
        }
    }

    suspend fun averageWakeTimeBetween(after: Long, before: Long): Long? {
        return withContext(Dispatchers.IO) {
            val wakeups = wakeyActionRepository.getRange(after, before).filter { it.actionType == ActionType.Wakeup }
            val times = wakeups.map { LocalDateTime(it.timestamp).toLocalTime().millisOfDay.toLong() }
            if(times.isNotEmpty()) (times.sum() / times.size).toLong() else null
        }
    }
}
