/*
 * Awards the stellar streak achievement for a month of waking without snoozing. It loads every
 * action from one calendar month ago up to now in a single call and splits them into wakeups and
 * snoozes. Wakeups are grouped by local date, so several on one day count once.
 */
package achievements

import achievements.data.UserAchievementRepository
import model.WakeyAction.ActionType
import app.achievements.AchievementType
import app.achievements.Achievements
import app.actiontracker.LocalDataSource
import org.joda.time.LocalDateTime

class StellarStreakChecker(
    private val wakeyActionRepository: LocalDataSource,
    private val userAchievementRepository: UserAchievementRepository,
    private val addAchievementUseCase: AddAchievementUseCase
) {
    suspend fun checkAchievement() {
        val now = LocalDateTime.now()
        val monthAgo = now.minusMonths(1)

        val latestAchievement =
            userAchievementRepository.getLatestAchievement(AchievementType.StellarStreak)
        // An unlock recorded inside the same month window ends the check early.
        if (latestAchievement?.timestamp != null && latestAchievement.timestamp > monthAgo.toDateTime().millis) {
            // already unlocked within the last month
            return
        }

        val startMillis = monthAgo.toDateTime().millis
        val endMillis =  now.toDateTime().millis
        val wakeyActions = wakeyActionRepository.getRange(startMillis, endMillis)
        val wakeyActionsInRange = wakeyActions.filter { it.actionType == ActionType.Wakeup }

        val snoozeActionsInRange = wakeyActions.filter { it.actionType == ActionType.Snooze }

        val days = wakeyActionsInRange.groupBy { action ->
            val time = LocalDateTime(action.timestamp)
            time.toLocalDate()
        }

        // Either rule alone blocks the unlock. Twenty-five wakeups spread over twenty dates with
        // no snooze pass. Thirty dates with a single snooze return.
        if (days.keys.size < 20 || snoozeActionsInRange.isNotEmpty()) {
            // In the last month, you must not have a single snooze and must have wakeups on at least 20 separate days
            return
        }

        addAchievementUseCase.addAchievement(Achievements.stellarStreak)
    }
}
