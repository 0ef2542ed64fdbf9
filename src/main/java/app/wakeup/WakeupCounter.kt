/*
 * Counts wakeup actions, either across every stored action from fetchAll or within the range
 * passed to getRange, and does the read on the IO dispatcher.
 */
package app.wakeup

import model.WakeyAction.ActionType
import app.actiontracker.LocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WakeupCounter(private val wakeyActionRepository: LocalDataSource) {
    /**
     * Counts the stored wakeup actions.
     */
    suspend fun countWakeups(): Int {
        return withContext(Dispatchers.IO) {
            wakeyActionRepository.fetchAll().count { it.actionType == ActionType.Wakeup }
        }

    }

    suspend fun countWakeupsBetween(after: Long, before: Long): Int {
        return withContext(Dispatchers.IO) {
            // The bounds pass straight to getRange, so whether they are inclusive depends on it.
            wakeyActionRepository.getRange(after, before).count { it.actionType == ActionType.Wakeup }
        }

    }
}
