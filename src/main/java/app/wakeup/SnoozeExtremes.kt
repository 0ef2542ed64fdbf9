package app.wakeup

import app.actiontracker.LocalDataSource
import model.WakeyAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/**
 * Dates come from the default time zone via Joda LocalDateTime, so a day boundary falls at local
 * midnight.
 */
class SnoozeExtremes(private val wakeyActionRepository: LocalDataSource) {
    
    /**
     * Find dates with most and fewest snoozes within range
     * Excludes days without wake-ups recorded
     */
    suspend fun getSnoozeExtremeDates(
        startTimestamp: Long, 
        endTimestamp: Long
    ): Pair<List<LocalDate>, List<LocalDate>> = withContext(Dispatchers.IO) {
        val allActions = wakeyActionRepository.getRange(startTimestamp, endTimestamp)
        
        // Group by date using Joda-Time
        val actionsByDate = allActions.groupBy { action ->
            LocalDateTime(action.timestamp).toLocalDate()
        }
        
        // A date appears only if it has at least one action in range, so a snooze-free day counts
        // as 0.
        val snoozeCountsByDate = actionsByDate.mapValues { (_, actions) ->
            actions.count { it.actionType == WakeyAction.ActionType.Snooze }
        }
        
        // Filter out days without wake-ups
        val validDays = snoozeCountsByDate.filter { (date, _) ->
            actionsByDate[date]?.any { it.actionType == WakeyAction.ActionType.Wakeup } == true
        }
        
        // If no day has a wake-up, both lists are empty.
        val maxCount = validDays.values.maxOrNull() ?: return@withContext Pair(emptyList(), emptyList())
        val minCount = validDays.values.minOrNull() ?: maxCount
        
        // Ties are kept: every date sharing the top count is returned.
        val maxDates = validDays.filter { it.value == maxCount }.keys.toList()
        
        // If all days have same count (e.g., all zeros), don't show lowest
        val minDates = if (minCount == maxCount) {
            // With a single valid day, or counts like {3, 3}, min equals max and the lowest list
            // stays empty.
            emptyList()
        } else {
            validDays.filter { it.value == minCount }.keys.toList()
        }
        
        Pair(maxDates, minDates)
    }
}
