/*
 * Decides whether to award Zen Sleeper. It stops early when that type was last earned after the
 * start of the past seven days. Otherwise it reads the wake-up history for that window. It awards
 * the achievement through the use case only when the window holds no snooze and wake-ups on seven
 * distinct calendar dates.
 */
package achievements

import achievements.data.UserAchievementRepository
import app.achievements.AchievementType
import app.achievements.Achievements
import app.actiontracker.LocalDataSource
import model.WakeyAction
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

/**
 * Zen Sleeper: a wake-up on each of the last seven days, and not one snooze among them.
 */
class AlarmSnapshotChecker(
    private val wakeyActionRepository: LocalDataSource,
    private val userAchievementRepository: UserAchievementRepository,
    private val addAchievementUseCase: AddAchievementUseCase
) {
    suspend fun checkAchievement() {
        val now = LocalDateTime.now()
        val weekAgo = now.minusDays(7)
        // The window starts exactly seven days before now in the default zone. For example, now on
        // Sunday 08:00 gives last Sunday 08:00, so its dates run from last Sunday to today.
        val startMillis = weekAgo.toDateTime(DateTimeZone.getDefault()).millis

        val latestAchievement = userAchievementRepository.getLatestAchievement(AchievementType.ZenSleeper)
        if (latestAchievement != null && latestAchievement.timestamp > startMillis) {
            // already unlocked within this week
            return
        }

        val actions = wakeyActionRepository.getRange(startMillis, now.toDateTime(DateTimeZone.getDefault()).millis)
        // One snooze anywhere in the window rules the award out, whatever the wake-up count.
        if (actions.any { it.actionType == WakeyAction.ActionType.Snooze }) {
            return
        }
        // Dates are counted, not timestamps, so two wake-ups on one day count as one.
        val wakeupDays = actions
            .filter { it.actionType == WakeyAction.ActionType.Wakeup }
            .map { LocalDateTime(it.timestamp).toLocalDate() }
            .toSet()
        if (wakeupDays.size < 7) {
            return
        }

        addAchievementUseCase.addAchievement(Achievements.zenSleeper)
    }
}
