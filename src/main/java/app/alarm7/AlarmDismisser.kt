/*
 * Runs the dismissal of a firing alarm: it records the wakeup time, checks achievements, resets
 * review prefs, queues analytics on the preferences executor and may request a review. It then
 * finishes in one of three ways. On device shutdown the callback runs at once. For id -12345 the
 * ObbeLia flag is cleared and alarms are re-registered. Any other alarm is marked dismissed, saved
 * and re-registered. The callback runs on the registrar's completion, or directly on a missing
 * alarm or an error.
 */
package app.alarm7

import android.content.Context
import achievements.AddAchievementUseCase
import achievements.CheckAchievementsUseCase
import alarm.internal.scheduleWakeupCheck
import app.actiontracker.ActionTrackerPrefs
import app.actiontracker.LocalDataSource
import app.alarm.prefs.ActionCounter
import app.alarm.prefs.AlarmOriginalStartTimeFlag
import app.alarm.prefs.ObbeLiaPreference
import app.analytics.events.DismissDurationEvent
import app.analytics.events.DismissTimeEvent
import app.preferences.AsyncPreferenceStore
import app.userstate.IsDismissedOnceItem
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.alarm.AlarmService
import com.quanobex.moonworshipper.alarm.register.AlarmRegistrar
import logging.Logger
import app.notification.UpcomingAlarmNotifier
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Handles the main logic for dismissing an alarm, including analytics, achievements and alarm re-registration.
 */
class AlarmDismisser(
    private val actionTrackerPrefsRepo: ActionTrackerPrefs,
    private val wakeyActionRepository: LocalDataSource,
    private val checkAllAchievementsUseCase: CheckAchievementsUseCase,
    private val addAchievementUseCaseForTesting: AddAchievementUseCase
) {

    /**
     * Executes the dismissal logic for the given alarm.
     *
     * @param context Context for dependencies and preferences.
     * @param alarmId ID of the alarm being dismissed.
     * @param onDismissalComplete Callback invoked when dismissal is finished.
     */
    suspend fun handleDismiss(
        context: Context,
        alarmId: Int,
        timeMillis: Long,
        triggerCount: Long,
        isDeviceShutdown: Boolean,
        onDismissalComplete: () -> Unit
    ) {
        // One timestamp is shared, so both stores record the same wakeup instant.
        val currentTimeMillis = System.currentTimeMillis()

        actionTrackerPrefsRepo.recordWakeup(currentTimeMillis)

        wakeyActionRepository.recordWakeup(currentTimeMillis)
        // Runs only after both wakeup records are written.
        checkAllAchievementsUseCase.checkAchievements()

        val app = App.from(context)
        app.reviewPrefs.reset()

        // Returns at once; the queued work may finish after the dismissal callback.
        executeInBackground(context, alarmId, timeMillis, triggerCount)

        // Runs after reviewPrefs.reset() above in the same call.
        maybeRequestReview(context, timeMillis)

        // On shutdown no alarm is marked dismissed and nothing is re-registered.
        if (isDeviceShutdown) {
            onDismissalComplete()
        } else {
            // -12345 is the power nap alarm id
            if (alarmId == -12345) {
                dismissObbeLia(context, onDismissalComplete)
            } else {
                dismissAlarm(context, alarmId, onDismissalComplete)
            }
        }
    }

    /**
     * A missing alarm is logged and completes the callback with no re-registration.
     */
    private suspend fun dismissAlarm(context: Context, alarmId: Int, onRegistrationComplete: () -> Unit) {
        val app = App.from(context)
        try {
            val alarm = app.alarmRepository.getAlarm(alarmId)
            if (alarm == null) {
                Logger.instance.warn("Alarm not found for dismissal: %s", alarmId)
                onRegistrationComplete()
                return
            }

            (context as AlarmService).scheduleWakeupCheck(alarm)

            alarm.markDismissed()
            // The dismissed state is saved before AlarmRegistrar.startForeground is called.
            app.alarmRepository.updateAlarm(alarm)

            Logger.instance.info("Alarm dismissed")

            // Re-register alarms and invoke the callback once done
            AlarmRegistrar.startForeground(context) { onRegistrationComplete() }
        } catch (e: Exception) {
            // Catches failures from the lookup, the AlarmService cast, the update and the
            // registrar start. The callback is then invoked directly.
            Logger.instance.error(e, "Error in alarm dismissal operation")
            onRegistrationComplete()
        }
    }

    private fun executeInBackground(context: Context, alarmId: Int, timeMillis: Long, triggerCount: Long) {
        val app = App.from(context)
        app.preferences.getExecutor().execute {
            app.preferences.savePreference(ActionCounter(alarmId))
            val counter = app.preferences[AlarmOriginalStartTimeFlag(alarmId)]
            // Gives the milliseconds since the stored start, or uses defaultValue when none is
            // stored. For example, a start of 940,000 with a current time of 1,000,000 gives
            // 60,000.
            val millis = System.currentTimeMillis() - (counter.value ?: counter.defaultValue)
            app.analytics.setUserProperties(IsDismissedOnceItem())
            app.analytics.trackEvents(
                DismissTimeEvent(triggerCount),
                DismissDurationEvent(triggerCount, millis, timeMillis)
            )
        }
    }

    private suspend fun dismissObbeLia(
        context: Context,
        onRegistrationComplete: () -> Unit
    ) {
        val app = App.from(context)
        // Suspends the caller until the registrar's callback resumes it, so handleDismiss returns
        // only after registration completes.
        suspendCancellableCoroutine<Unit> { continuation ->
            // Clear obbelia flag
            app.preferences.saveAsync(
                ObbeLiaPreference(0L),
                object : AsyncPreferenceStore.CompletionCallback {
                    override fun onDone() {
                        Logger.instance.info("Obbelia alarm flag cleared")
                        // Cancels the upcoming-alarm notice for the power nap id only once the
                        // flag save has finished.
                        UpcomingAlarmNotifier.cancelUpcomingAlarm(context, -12345)
                        AlarmRegistrar.startForeground(context) {
                            Logger.instance.info("Alarm registration completed for obbelia dismissal")

                            onRegistrationComplete()
                            continuation.resume(Unit)
                        }
                    }
                }
            )
        }
    }

    private fun maybeRequestReview(context: Context, timeMillis: Long) {
        val app = App.from(context)
        val showAfterCount = 3L
        // Compares timeMillis against 3 and requests a review only if none was requested before.
        // For example, 5 requests one, while 3 does not.
        if (timeMillis > showAfterCount && !app.isReviewRequested()) {
            return app.reviewPrefs.requestReview()
        }
    }
}
