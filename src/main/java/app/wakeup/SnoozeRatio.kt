/*
 * Computes, for each calendar day in a timestamp range, how many snoozes happened per wake-up. The
 * range is fetched on the IO dispatcher, each action is bucketed by the local date of its
 * timestamp in the default time zone, and each bucket becomes one ratio.
 */
package app.wakeup

import app.actiontracker.LocalDataSource
import model.WakeyAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

class SnoozeRatio(private val wakeyActionRepository: LocalDataSource) {
    
    /**
     * Calculate snoozes per wake-up for each date
     */
    suspend fun getSnoozeRatioByDate(startTimestamp: Long, endTimestamp: Long): Map<LocalDate, Double> = 
        withContext(Dispatchers.IO) {
            val allActions = wakeyActionRepository.getRange(startTimestamp, endTimestamp)
        
        // Group by date using Joda-Time
        val actionsByDate = allActions.groupBy { action ->
            LocalDateTime(action.timestamp).toLocalDate()
        }
        
        // Days with no actions in range get no key at all rather than a 0.0 entry.
        actionsByDate.mapValues { (_, dateActions) ->
            val snoozeCount = dateActions.count { it.actionType == WakeyAction.ActionType.Snooze }
            // Example: a day with 3 snoozes and 2 wake-ups maps to 1.5.
            val wakeupCount = dateActions.count { it.actionType == WakeyAction.ActionType.Wakeup }
            
            // Calculate ratio, default to 0 if no wake-ups
            if (wakeupCount > 0) snoozeCount.toDouble() / wakeupCount else 0.0
        }
    }
}
