/*
 * Answers wake-up questions over the action data source on the IO dispatcher, either listing every
 * stored wake-up or counting those in a timestamp range.
 */
package app.wakeup

import app.actiontracker.LocalDataSource
import model.WakeyAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WakeupQueries(private val wakeyActionRepository: LocalDataSource) {
    
    /**
     * Get all wake-up actions
     */
    suspend fun getWakeupActions(): List<WakeyAction> = withContext(Dispatchers.IO) {
        // Reads the whole store and filters in memory, so the cost grows with all stored actions,
        // not just wake-ups.
        wakeyActionRepository.fetchAll().filter { it.actionType == WakeyAction.ActionType.Wakeup }
    }
    
    /**
     * Count wake-ups within time range
     */
    suspend fun countWakeupsInRange(startTimestamp: Long, endTimestamp: Long): Int = withContext(Dispatchers.IO) {
        val actions = wakeyActionRepository.getRange(startTimestamp, endTimestamp)
        actions.count { it.actionType == WakeyAction.ActionType.Wakeup }
    }
}
