package achievements

import app.achievements.AchievementType
import app.achievements.Achievements
import app.actiontracker.LocalDataSource
import achievements.data.UserAchievementRepository
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import model.WakeyAction

/**
 * In the checked period, the user has woken up on at least 20 different days,
 * has never snoozed and has never woken up on a weekend.
 */
class CheckEarlyBirdUseCase(
    private val wakeyActionRepository: LocalDataSource,
    private val userAchievementRepository: UserAchievementRepository,
    private val addAchievementUseCase: AddAchievementUseCase
) {

    suspend fun checkEarlyBird() {
        // The window bounds, days and weekdays are all read in the default zone.
        val zone = DateTimeZone.getDefault()
        val today = LocalDateTime.now()
        // The window is one calendar month back from now.
        val twentyDaysAgo = today.minusMonths(1)
        val userAchievement = userAchievementRepository.getLatestAchievement(AchievementType.EarlyBird)
        if (userAchievement != null && userAchievement.timestamp > twentyDaysAgo.toDateTime(zone).millis) {
            //Do not reward twice within the checked period
            return
        }
        val wakeUpSnoozeMap = wakeyActionRepository.getRange(twentyDaysAgo.toDateTime(zone).millis, today.toDateTime(zone).millis)
        val wakeups = wakeUpSnoozeMap.filter { it.actionType == WakeyAction.ActionType.Wakeup }
        val snoozes  = wakeUpSnoozeMap.filter { it.actionType == WakeyAction.ActionType.Snooze }
        // Days are keyed by day-of-year, so several wakeups on one day count once.
        val wakeupsPerDay = wakeups.groupBy { LocalDateTime(it.timestamp).dayOfYear }
        val areSomeWakeupsInWeekend = wakeups.any {
            val actionDay = LocalDateTime(it.timestamp)
            // Joda numbers SATURDAY 6 and SUNDAY 7, so this matches both weekend days.
            actionDay.dayOfWeek >= DateTimeConstants.SATURDAY
        }
        //Needs wakeups on at least 20 different days, no snoozes and no weekend wakeups
        if (wakeupsPerDay.size < 20 || snoozes.isNotEmpty() || areSomeWakeupsInWeekend) {
            return
        }
        addAchievementUseCase.addAchievement(Achievements.earlyBird)
    }
}
