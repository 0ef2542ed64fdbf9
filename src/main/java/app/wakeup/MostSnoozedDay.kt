package app.wakeup

import app.actiontracker.LocalDataSource
import model.WakeyAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

class MostSnoozedDay(private val wakeyActionRepository: LocalDataSource) {
    
    /**
     * Find the date with the most snoozed alarms
     * Returns null if no day in range has a snooze
     */
    suspend fun getMostSnoozedDay(startTimestamp: Long, endTimestamp: Long): Pair<LocalDate, Int>? = 
        withContext(Dispatchers.IO) {
            val allActions = wakeyActionRepository.getRange(startTimestamp, endTimestamp)
        
        // Group by date using Joda-Time
        val actionsByDate = allActions.groupBy { action ->
            LocalDateTime(action.timestamp).toLocalDate()
        }
        
        val snoozeCountsByDate = actionsByDate.mapValues { (_, actions) ->
            actions.count { it.actionType == WakeyAction.ActionType.Snooze }
        }
        
        // On ties, maxByOrNull keeps the first date in grouping order. An empty range gives null.
        val maxEntry = snoozeCountsByDate.maxByOrNull { it.value }
        // A day with zero snoozes gives null, not a count of 0. Unlike SnoozeExtremes, days
        // without a wake-up are included.
        maxEntry?.let { if (it.value > 0) Pair(it.key, it.value) else null }
    }
}
