/*
 * Awards the cuckoo achievement when every wakeup logged in the past seven days happened at the
 * same hour and minute. It ends early if the achievement was recorded within that week. Otherwise
 * it loads the week's actions, keeps only wakeups and needs at least seven of them before it
 * compares their clock times.
 */
package achievements

import achievements.data.UserAchievementRepository
import model.WakeyAction.ActionType
import app.achievements.AchievementType
import app.achievements.Achievements
import app.actiontracker.LocalDataSource
import org.joda.time.LocalDateTime

class CuckooClockChecker(
    private val wakeyActionRepository: LocalDataSource,
    private val userAchievementRepository: UserAchievementRepository,
    private val addAchievementUseCase: AddAchievementUseCase
) {
    suspend fun checkAchievement() {
        val now = LocalDateTime.now()
        val weekAgo = now.minusWeeks(1)

        val latestAchievement =
            userAchievementRepository.getLatestAchievement(AchievementType.CuckooClock)
        // A missing record or a null timestamp goes on to the full check; only a timestamp after
        // the window start ends it.
        if (latestAchievement?.timestamp != null && latestAchievement.timestamp > weekAgo.toDateTime().millis) {
            // already unlocked within the last week
            return
        }

        val startMillis = weekAgo.toDateTime().millis
        val endMillis =  now.toDateTime().millis
        val wakeyActions = wakeyActionRepository.getRange(startMillis, endMillis)
        val wakeyActionsInRange = wakeyActions.filter { it.actionType == ActionType.Wakeup }
        // This counts actions, not days, so two wakeups on one day both count.
        if (wakeyActionsInRange.size < 7) {
            // must have at least 7 wakeup actions in the last week
            return
        }

        val hours = wakeyActionsInRange.groupBy { action ->
            val time = LocalDateTime(action.timestamp)
            time.hourOfDay
        }
        if (hours.size != 1) {
            // must be in the same hour
            return
        }

        // The hour check has already passed, so a single minute key means every wakeup has the
        // same clock time. Seven wakeups at 6:45 give minute key 45 and unlock; one at 6:46 adds a
        // second key and the method returns.
        val minutes = wakeyActionsInRange.groupBy { action ->
            val time = LocalDateTime(action.timestamp)
            time.minuteOfHour
        }
        if (minutes.size != 1) {
            // must be in the same minute
            return
        }

        addAchievementUseCase.addAchievement(Achievements.cuckoo)
    }
}
