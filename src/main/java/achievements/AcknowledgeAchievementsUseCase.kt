/*
 * Shows the unlocked-achievement screen for each achievement the user-achievement repository
 * reports as unacknowledged, and returns that list. A companion flag lets only one call run at a
 * time, and an overlapping call logs a warning and returns an empty list. The repository work runs
 * on the IO dispatcher, and each activity start switches to the main dispatcher.
 */
package achievements

import android.content.Context
import android.content.Intent
import app.achievements.Achievements
import app.util.requireApp
import com.quanobex.moonworshipper.features.achievements.ui.AchievementUnlockedActivity
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.UserAchievement

class AcknowledgeAchievementsUseCase {

    companion object {
        /**
         * Shared by every instance; it is read and set under a lock on the companion object and
         * cleared in the finally block.
         */
        @Volatile
        var acknowledging: Boolean = false
    }

    suspend fun acknowledge(context: Context): List<UserAchievement> {
        return withContext(Dispatchers.IO) {
            // The flag is read and set in one locked step, so of two concurrent callers only one
            // sees false and goes on.
            val alreadyAcknowledging = synchronized(AcknowledgeAchievementsUseCase) {
                acknowledging.also { acknowledging = true }
            }
            if (alreadyAcknowledging) {
                Logger.warn("Already acknowledging achievements, not starting another one")
                return@withContext emptyList<UserAchievement>()
            }
            // Set by the check above and cleared by the finally below, also when a step throws.
            try {
                val app = requireApp(context)
                // Returning here still runs the finally block, so the flag is cleared even when
                // the feature is off.
                if (!app.remoteConfigHolder.achievementsEnabled) {
                    Logger.info("Achievements feature is disabled via remote config, not syncing achievements")
                    return@withContext emptyList()
                }
                val userAchievementRepository = app.lazyUserAchievementRepository
                val notAcknowledged = userAchievementRepository.getUnacknowledged()
                notAcknowledged.forEach {
                    // Each start waits on the main dispatcher before the next one begins, so
                    // screens are started in the order the repository returned them.
                    withContext(Dispatchers.Main) {
                        Logger.info("Acknowledging achievement ${it.id} of type ${Achievements.findById(it.achievementId)}")
                        context.startActivity(
                            AchievementUnlockedActivity.createIntent(
                                context,
                                it.id
                            ).apply { // Avoid crashes when starting activities from a non-activity context
                                if (context.applicationContext == context) {
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                            }
                        )
                    }
                }
                // The caller gets exactly the list whose screens were started.
                return@withContext notAcknowledged
            } finally {
                acknowledging = false
            }
        }
    }
}
