/*
 * Awards the weekend warrior achievement for a wakeup between 03:00 and 07:59 on a weekend day
 * within the past seven days. It unlocks at most once per week. Which days count as the weekend
 * comes from the stored first-day-of-week preference, read through the app instance obtained from
 * the context.
 */
package achievements

import achievements.data.UserAchievementRepository
import model.WakeyAction.ActionType
import android.content.Context
import app.achievements.AchievementType
import app.achievements.Achievements
import app.actiontracker.LocalDataSource
import app.settings2.FirstDayOfWeekPreference
import app.util.ContextUtils
import org.joda.time.LocalDateTime

class WeekendWarriorChecker(
    private val context: Context,
    private val wakeyActionRepository: LocalDataSource,
    private val userAchievementRepository: UserAchievementRepository,
    private val addAchievementUseCase: AddAchievementUseCase
) {
    suspend fun checkAchievement() {
        val now = LocalDateTime.now()
        val weekAgo = now.minusWeeks(1)

        val latestAchievement =
            userAchievementRepository.getLatestAchievement(AchievementType.WeekendWarrior)
        if (latestAchievement?.timestamp != null && latestAchievement.timestamp > weekAgo.toDateTime().millis) {
            return
        }

        val startMillis = weekAgo.toDateTime().millis
        val endMillis =  now.toDateTime().millis
        val wakeyActions = wakeyActionRepository.getRange(startMillis, endMillis)
        val wakeyActionsInRange = wakeyActions.filter { it.actionType == ActionType.Wakeup }

        // Joda numbers days from Monday as 1 to Sunday as 7. A preference of sunday selects Friday
        // and Saturday; any other value selects Saturday and Sunday.
        val weekendDays = if (ContextUtils.requireApp(context).preferences.loadPreference(FirstDayOfWeekPreference()).value == "sunday") {
            listOf(
                5, // Friday
                6  // Saturday
            )
        } else {
            listOf(
                6, // Saturday
                7  // Sunday
            )
        }

        val weekendActions = wakeyActionsInRange.filter { action ->
            val time = LocalDateTime(action.timestamp)
            // A Saturday wakeup at 07:59 has hour 7 and counts. One at 08:00 or 02:30 does not.
            weekendDays.contains(time.dayOfWeek) &&
                    time.hourOfDay < 8 &&
                    time.hourOfDay >= 3
        }

        if (weekendActions.isEmpty()) {
            // must be awake during a weekend night, between 3:00 and 7:59
            return
        }

        addAchievementUseCase.addAchievement(Achievements.weekendWarrior)
    }
}
