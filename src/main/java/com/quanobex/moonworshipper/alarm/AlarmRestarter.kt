/*
 * When an alarm service is torn down, these functions both schedule a re-delivery of the alarm
 * broadcast one minute later through AlarmScheduler and post a notification telling the user a
 * restart is coming. handleSystemDestroyedAlarm is the entry point: it runs scheduling, then the
 * notification, and each runs whether or not the other worked. If scheduling throws, the alarm
 * intent is broadcast at once instead. The destroyed count is passed on incremented for the
 * delayed retry but unchanged for the immediate fallback. No state is kept between calls, because
 * everything travels in RestartConfiguration.
 */
package com.quanobex.moonworshipper.alarm

import android.content.Context
import android.content.Intent
import alarm3.AlarmScheduler
import app.alarm6.AlarmIntentFactory
import app.notification.AlarmRestartNotifier
import com.quanobex.moonworshipper.ui.main.MainActivity
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Handles alarm restart operations when the service is destroyed unexpectedly
 * Manages retry logic, scheduling, and notification of restart attempts
 */
object AlarmRestarter {

    /**
     * Configuration data for alarm restart operations
     */
    data class RestartConfiguration(
        val alarmId: Int,
        val destroyedAlarmCount: Int,
        val alarmJson: String?
    )

    /**
     * Creates restart configuration from the given parameters
     */
    @JvmStatic
    fun createRestartConfiguration(
        alarmId: Int,
        destroyedAlarmCount: Int,
        alarmJson: String?
    ): RestartConfiguration {
        return RestartConfiguration(
            alarmId = alarmId,
            destroyedAlarmCount = destroyedAlarmCount,
            alarmJson = alarmJson
        )
    }

    /**
     * Handles the restart process when an alarm service is destroyed
     */
    @JvmStatic
    fun handleSystemDestroyedAlarm(
        context: Context,
        config: RestartConfiguration
    ): Boolean {
        Timber.d(
            "Handling system-destroyed alarm service - AlarmId: ${config.alarmId}, " +
                    "RetryCount: ${config.destroyedAlarmCount + 1}"
        )

        // Both steps always run, so the notification is shown even when scheduling fell back to an
        // immediate broadcast.
        val restartScheduled = scheduleRestartAlarm(context, config)
        val notificationShown = showRestartNotification(context, config)

        // False only when the scheduling path, including its broadcast fallback, and the
        // notification have both failed.
        return restartScheduled || notificationShown
    }

    /**
     * Schedules a retry alarm intent with an incremented destroy count.
     */
    @JvmStatic
    fun scheduleRestartAlarm(context: Context, config: RestartConfiguration): Boolean {
        return try {
            Timber.d("Scheduling delayed alarm restart via AlarmManager in 1 minute, retry count: ${config.destroyedAlarmCount + 1}")
            val alarmScheduler = AlarmScheduler(context)

            // The retry carries the count plus one; for example, a config whose
            // destroyedAlarmCount is 2 produces an intent carrying 3.
            val restartIntent = AlarmIntentFactory.createAlarmIntent(
                context = context,
                id = config.alarmId,
                isDestroyedAlarm = config.destroyedAlarmCount + 1
            )
            restartIntent.putExtra("isRestart", true)

            // MainActivity is handed to the scheduler as the edit intent alongside the broadcast
            // intent.
            val launcher = Intent(context, MainActivity::class.java)
            val currentTime = System.currentTimeMillis()
            // Example: a clock reading of 1,000,000 ms gives a trigger time of 1,060,000 ms.
            val scheduledTime = currentTime + TimeUnit.MINUTES.toMillis(1)

            // The clock is read again for currentTimestamp, so it can be slightly later than the
            // base used for scheduledTime; request codes 25 and 26 are the same on every call.
            alarmScheduler.scheduleAlarmClock(
                context = context,
                currentTimestamp = System.currentTimeMillis(),
                timestamp = scheduledTime,
                alarmRequestCode = 25,
                editAlarmIntent = launcher,
                handlerRequestCode = 26,
                alarmBroadcastIntent = restartIntent
            )

            Timber.d("Alarm Service restart scheduled successfully for $scheduledTime")
            true
        } catch (e: Exception) {
            Timber.e(e, "Failed to schedule alarm restart via AlarmManager")
            // The broadcast fallback's result becomes this method's result, so a successful
            // immediate broadcast still reports true.
            sendRestartBroadcast(context, config)
        }
    }

    /**
     * Sends an immediate restart broadcast as a fallback when scheduling fails.
     */
    private fun sendRestartBroadcast(context: Context, config: RestartConfiguration): Boolean {
        return try {
            Timber.d("Falling back to immediate restart via broadcast")
            Timber.e("Alarm Service restart fallback - immediate broadcast for AlarmId: ${config.alarmId}")

            // Unlike the scheduled path, the count is not incremented here.
            val fallbackIntent = AlarmIntentFactory.createAlarmIntent(
                context = context,
                id = config.alarmId,
                isDestroyedAlarm = config.destroyedAlarmCount
            )
            context.sendBroadcast(fallbackIntent)
            true
        } catch (fallbackError: Exception) {
            Timber.e(fallbackError, "Failed to send fallback restart broadcast")
            false
        }
    }

    /**
     * Shows a notification to inform the user about alarm restart
     */
    @JvmStatic
    fun showRestartNotification(context: Context, config: RestartConfiguration): Boolean {
        return try {
            // The 60 seconds shown must match the one-minute delay used in scheduleRestartAlarm;
            // change both together.
            AlarmRestartNotifier.showAlarmRestart(
                context = context,
                alarmId = config.alarmId,
                // The restart is scheduled one minute ahead.
                secondsUntilRestart = TimeUnit.MINUTES.toSeconds(1).toInt()
            )
            Timber.d("Alarm restart notification shown to user - AlarmId: ${config.alarmId}")
            true
        } catch (e: Exception) {
            Timber.e(e, "Failed to show alarm restart notification")
            false
        }
    }
}
