/*
 * Unlocks an achievement once ten snoozes have been logged since local midnight. After adding it,
 * the method saves a user achievement of this checker's type, stamped with now. The next call
 * reads that record through getLatestAchievement and returns early for the rest of the day.
 */
package achievements

import achievements.data.UserAchievementRepository
import model.WakeyAction.ActionType
import model.UserAchievement
import app.achievements.AchievementType
import app.achievements.Achievements
import app.actiontracker.LocalDataSource
import org.joda.time.LocalDateTime

class SnoozeSlothChecker(
    private val wakeyActionRepository: LocalDataSource,
    private val userAchievementRepository: UserAchievementRepository,
    private val addAchievementUseCase: AddAchievementUseCase
) {
    suspend fun checkAchievement() {
        val now = LocalDateTime.now()
        // Midnight of the current local date, so the daily window starts again at 00:00.
        val todayStart = now.withTime(0, 0, 0, 0)

        val achievementType = AchievementType.SnoozeSloth
        val latestAchievement = userAchievementRepository.getLatestAchievement(achievementType)
        if (latestAchievement?.timestamp != null && latestAchievement.timestamp > todayStart.toDateTime().millis) {
            // already unlocked today
            return
        }

        val startMillis = todayStart.toDateTime().millis
        val endMillis =  now.toDateTime().millis
        val wakeyActionsToday = wakeyActionRepository.getRange(startMillis, endMillis)

        val snoozeActionsToday = wakeyActionsToday.filter { it.actionType == ActionType.Snooze }
        // Nine snoozes return here; ten or more reach the unlock.
        if (snoozeActionsToday.size < 10) {
            return
        }

        // Achievement unlocked!
        addAchievementUseCase.addAchievement(Achievements.breakingBad)

        // The saved timestamp is later than today's midnight, so the cooldown check above ends any
        // later call made the same day.
        val newAchievement = UserAchievement(
            achievementId = achievementType.id,
            timestamp = now.toDateTime().millis
        )
        userAchievementRepository.saveAchievement(newAchievement)
    }
}
