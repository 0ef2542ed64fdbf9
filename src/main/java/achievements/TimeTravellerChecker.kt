/*
 * Awards the time traveller achievement when the device's default time zone differs from the zone
 * stored on the previous call. It unlocks at most once per local day.
 */
package achievements

import achievements.data.UserAchievementRepository
import app.actiontracker.ActionTrackerPrefs
import app.achievements.AchievementType
import app.achievements.Achievements
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

class TimeTravellerChecker(
    private val trackerRepository: ActionTrackerPrefs,
    private val userAchievementRepository: UserAchievementRepository,
    private val addAchievementUseCase: AddAchievementUseCase
) {
    suspend fun checkAchievement() {
        val timezoneNow = DateTimeZone.getDefault()
        val now = LocalDateTime.now(timezoneNow)
        val todayStart = now.withTime(0, 0, 0, 0)

        val lastTimezone = trackerRepository.getLastTimezone()
        // The current zone is stored before the cooldown check, so every call moves the baseline.
        // On the first call nothing was stored yet, so it only records the zone. A change seen on
        // an already unlocked day is not carried over to the next day.
        trackerRepository.setLastTimezone(timezoneNow)

        val latestAchievement =
            userAchievementRepository.getLatestAchievement(AchievementType.TimeTraveller)
        if (latestAchievement?.timestamp != null && latestAchievement.timestamp > todayStart.toDateTime().millis) {
            // already unlocked today
            return
        }

        // Timezone changed, unlock the achievement!
        if (lastTimezone != null && timezoneNow != null && lastTimezone != timezoneNow) {
            addAchievementUseCase.addAchievement(Achievements.timeTraveller)
        }
    }
}
