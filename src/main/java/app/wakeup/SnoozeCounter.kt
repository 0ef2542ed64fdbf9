/*
 * Counts the snooze actions the data source returns for a timestamp range, running both the read
 * and the count on the IO dispatcher.
 */
package app.wakeup

import app.actiontracker.LocalDataSource
import model.WakeyAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SnoozeCounter(private val wakeyActionRepository: LocalDataSource) {
    
    /**
     * Count total snoozes within time range
     */
    suspend fun countSnoozesInRange(startTimestamp: Long, endTimestamp: Long): Int = withContext(Dispatchers.IO) {
        val actions = wakeyActionRepository.getRange(startTimestamp, endTimestamp)
        // Only Snooze entries count, so an empty range or a range with no snoozes gives 0.
        actions.count { it.actionType == WakeyAction.ActionType.Snooze }
    }
}
