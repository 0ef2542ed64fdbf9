/*
 * Runs seven achievement checkers one after another, but only when remote config enables
 * achievements. They share one try block, so the first checker that throws stops the ones after
 * it. The error is logged and not passed on to the caller.
 */
package achievements

import app.remoteconfig.AppConfig
import logging.Logger

class CheckAchievementsUseCase(
    private val remoteConfigHolder : AppConfig,
    private val checkTimeTravellerUseCase: TimeTravellerChecker,
    private val checkZenSleeperUseCase: AlarmSnapshotChecker,
    private val checkStellarStreakUseCase: StellarStreakChecker,
    private val checkRuleBreakerUseCase: SnoozeSlothChecker,
    private val checkEarlyBirdUseCase: CheckEarlyBirdUseCase,
    private val checkWeekendWarriorAchievementUseCase: WeekendWarriorChecker,
    private val checkRhythmRiseAchievementsUseCase: CuckooClockChecker,
    private val addAchievementUseCaseForTesting : AddAchievementUseCase,
    private val acknowledgeAchievementsUseCase: AcknowledgeAchievementsUseCase
) {

    suspend fun checkAchievements() {
        // With the feature off, the method returns at once and no checker runs.
        if (!remoteConfigHolder.achievementsEnabled) {
            return
        }
        // The order matters on failure. If, say, the streak checker throws, the four checkers
        // after it are skipped for this call.
        try {
            checkTimeTravellerUseCase.checkAchievement()
            checkZenSleeperUseCase.checkAchievement()
            checkStellarStreakUseCase.checkAchievement()
            checkRuleBreakerUseCase.checkAchievement()
            checkEarlyBirdUseCase.checkEarlyBird()
            checkWeekendWarriorAchievementUseCase.checkAchievement()
            checkRhythmRiseAchievementsUseCase.checkAchievement()
        } catch (exception: Exception) {
            Logger.error(exception, "Error checking alarm achievements")
        }
    }
}
