/*
 * Stores a new user achievement for the interval's type and then sends an analytics event for it.
 * Nothing is stored or tracked while the repository reports earning as disabled.
 */
package achievements

import app.achievements.TypedInterval
import app.alarm3.DesignColorRepository
import app.analytics.events.AchievementEvent
import app.analytics2.Tracker
import logging.Logger
import org.joda.time.LocalDateTime
import model.UserAchievement

class AddAchievementUseCase(
    private val analytics: Tracker,
    private val lazyUserAchievementRepository: DesignColorRepository
) {
    suspend fun addAchievement(typedInterval: TypedInterval) {
        if (!lazyUserAchievementRepository.isEarningEnabled()) {
            Logger.info("Achievements earning is disabled, not adding achievement")
            return
        }
        // The local time is turned into a DateTime in the default zone, so the stored timestamp is
        // epoch milliseconds.
        val now = LocalDateTime.now()
        val userAchievement = UserAchievement(timestamp =
            now.toDateTime().millis, achievementId = typedInterval.type.id
        )
        lazyUserAchievementRepository.insert( userAchievement )
        // The event is sent only after the insert returns, so a failed insert tracks nothing.
        analytics.trackEvents(AchievementEvent(typedInterval))
    }
}
