package alarm4

import androidx.core.app.NotificationManagerCompat
import alarm3.AlarmScheduler
import alarm3.BedtimeAlarmScheduler
import alarm3.NotificationScheduler
import android.content.Context
import app.alarm6.AlarmIntentFactory
import com.quanobex.moonworshipper.App
import logging.Logger

/**
 * Utility class for immediate alarm cancellation to prevent zombie alarms.
 */
class AlarmCanceller(private val context: Context) {

    companion object {
        /**
         * Shared by the main alarm and its three variants, while fallbackCancel tries other codes
         * instead.
         */
        private const val ALARM_REQUEST_CODE = 8
    }

    // Created lazily on first use
    private val alarmCanceller by lazy { AlarmScheduler(context) }
    /**
     * Schedulers are built on first use, so one that is never reached is never constructed.
     */
    private val notificationCanceller by lazy { NotificationScheduler(context) }
    private val bedtimeCanceller by lazy { BedtimeAlarmScheduler(context) }

    /**
     * Fallback cancellation method to ensure alarm is stopped even if primary method fails.
     * This is a critical safety measure to prevent zombie alarms.
     */
    private fun fallbackCancel(alarmId: Int) {
        try {
            Logger.d("Attempting alternative cancellation methods for ID: $alarmId")
            
            // Try cancelling with alternative codes
            val alternativeCodes = listOf(26, 19)
            
            // Each code is tried on its own, and a failure on one still lets the next run.
            alternativeCodes.forEach { code ->
                try {
                    // Only variant 0 is built here, unlike cancelMainAlarm, which also covers
                    // variants 1 to 3.
                    val intent = AlarmIntentFactory.createAlarmIntent(context, alarmId, 0)
                    alarmCanceller.cancelAlarm(context, code, intent)
                } catch (e: Exception) {
                    // Continue with the next code
                }
            }
            
            Logger.d("Alternative cancellation attempts completed for ID: $alarmId")
        } catch (e: Exception) {
            Logger.e(e, "Alternative cancellation also failed for ID: $alarmId")
        }
    }
    
    /**
     * Cancels active notifications that may still be displayed.
     */
    private fun cancelActiveNotifications(alarmId: Int) {
        // Failures are logged only, so clearPersistentAlarmId still runs afterwards.
        try {
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.cancel(alarmId)
            Logger.d("Active notifications cancelled for ID: $alarmId")
        } catch (e: Exception) {
            Logger.e(e, "Failed to cancel active notifications for ID: $alarmId")
        }
    }
    
    /**
     * Cancels the main alarm and its intent variants.
     * Failures are rethrown so the caller can fall back to alternative cancellation.
     */
    private fun cancelMainAlarm(alarmId: Int) {
        try {
            val intent = AlarmIntentFactory.createAlarmIntent(context, alarmId, 0)
            alarmCanceller.cancelAlarm(context, ALARM_REQUEST_CODE, intent)
            Logger.d("Main alarm cancelled for ID: $alarmId")
            
            // DEFENSIVE CANCELLATION: Also cancel intent variants 1 to 3
            repeat(3) { index ->
                val variantIntent = AlarmIntentFactory.createAlarmIntent(context, alarmId, index + 1)
                // Index 0 to 2 gives variants 1 to 3, all under ALARM_REQUEST_CODE like variant 0.
                alarmCanceller.cancelAlarm(context, ALARM_REQUEST_CODE, variantIntent)
            }
            Logger.d("Defensive cancellation completed for ID: $alarmId")
            
        } catch (e: Exception) {
            Logger.e(e, "Failed to cancel main alarm for ID: $alarmId")
            // Rethrown so cancelAlarm runs fallbackCancel, which means related notifications,
            // active notifications and the persistent id are then skipped.
            throw e
        }
    }
    
    /**
     * Cancels the upcoming and bedtime notifications of the alarm.
     * A failure is logged and not rethrown.
     */
    private fun cancelRelatedNotifications(alarmId: Int) {
        // Both cancellations share one try, so a failure on the upcoming one skips the bedtime
        // one.
        try {
            // Upcoming notification
            notificationCanceller.cancelNotification(
                context, 
                16,
                AlarmIntentFactory.createPreAlarmNotificationIntent(context, alarmId)
            )
            Logger.d("Upcoming notification cancelled for ID: $alarmId")
            
            // Bedtime notification
            bedtimeCanceller.cancelBedtimeAlarms(
                context,
                14,
                AlarmIntentFactory.createBedtimeNotificationIntent(context, alarmId)
            )
            Logger.d("Bedtime notification cancelled for ID: $alarmId")
        } catch (e: Exception) {
            Logger.e(e, "Failed to cancel related notifications for ID: $alarmId")
        }
    }
    
    /**
     * Clears persistent alarm ID during cancellation if it matches the cancelled alarm.
     */
    private fun clearPersistentAlarmId(alarmId: Int, reason: String) {
        try {
            val appPreferences = App.from(context).wakeySimplePrefs
            val currentRunningId = appPreferences.currentRunningAlarmId
            // -1 means no running alarm, and an id that belongs to another alarm is left in place.
            if (currentRunningId == alarmId) {
                appPreferences.setCurrentRunningAlarmId(-1)
                Logger.d("Cleared persistent alarm ID $alarmId during cancellation. Reason: $reason")
            } else if (currentRunningId != -1) {
                Logger.d("Persistent alarm ID $currentRunningId does not match cancelled alarm $alarmId - not clearing")
            }
        } catch (e: Exception) {
            Logger.e(e, "Failed to clear persistent alarm ID for cancelled alarm: $alarmId")
        }
    }

    /**
     * Immediately cancels an alarm with comprehensive error handling.
     *
     * @param alarmId The ID of the alarm to cancel
     * @param reason The reason for cancellation (for logging)
     */
    fun cancelAlarm(alarmId: Int, reason: String) {
        Logger.d("Immediate cancellation of alarm ID: $alarmId, reason: $reason")
        
        // Steps 2 to 4 catch their own exceptions, so only a step 1 failure reaches this catch.
        try {
            // Step 1: Cancel the main alarm (most critical action)
            cancelMainAlarm(alarmId)
            
            // Step 2: Cancel related notifications
            cancelRelatedNotifications(alarmId)
            
            // Step 3: Cancel active notifications that may still be displayed
            cancelActiveNotifications(alarmId)
            
            // Step 4: Clear persistent alarm ID if it matches
            clearPersistentAlarmId(alarmId, reason)
            
            Logger.d("Successfully cancelled alarm ID: $alarmId")
            
        } catch (e: Exception) {
            Logger.e(e, "CRITICAL: Failed to cancel alarm ID: $alarmId - this may create a zombie alarm!")
            
            // CRITICAL FALLBACK: Try alternative cancellation method
            fallbackCancel(alarmId)
        }
    }

    /**
     * Cancels multiple alarms immediately, one after another.
     *
     * @param alarmIds List of alarm IDs to cancel
     * @param reason The reason for cancellation (for logging)
     */
    fun cancelAlarms(alarmIds: List<Int>, reason: String) {
        Logger.d("Starting immediate cancellation of ${alarmIds.size} alarms. Reason: $reason")

        // Exceptions are caught inside cancelAlarm, so one failing id does not stop later ones,
        // and an empty list only logs.
        alarmIds.forEach { alarmId ->
            cancelAlarm(alarmId, reason)
        }

        Logger.d("Completed immediate cancellation of ${alarmIds.size} alarms")
    }
}
