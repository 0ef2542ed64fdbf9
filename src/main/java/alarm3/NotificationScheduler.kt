package alarm3

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import logging.Logger
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

/**
 * Handles scheduling and management of upcoming alarm notifications.
 */
internal class NotificationScheduler(context: Context) {
    
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    
    /**
     * Schedules a notification to be displayed before an upcoming alarm.
     * 
     * @param context The application context
     * @param alarmTimestamp The timestamp when the alarm will trigger
     * @param notificationOffset How far in advance to show the notification
     * @param requestCode The request code for the pending intent
     * @param notificationBroadcastIntent The intent that will trigger the notification
     */
    fun scheduleUpcomingNotification(
        context: Context,
        alarmTimestamp: Long,
        notificationOffset: Long = TimeUnit.HOURS.toMillis(1L),
        requestCode: Int,
        notificationBroadcastIntent: Intent
    ) {
        Logger.instance.debug("Trying to schedule upcoming alarm notification with timestamp: $alarmTimestamp, interval: $notificationOffset, requestCode: $requestCode")
        
        // Example: an alarm at 08:00 with the default one-hour offset gives a notification time of
        // 07:00.
        val notificationTimestamp = alarmTimestamp - notificationOffset
        
        // This branch sends the broadcast at once instead of scheduling it, so no pending intent
        // exists for cancelNotification to remove.
        if (DateTime.now().isAfter(notificationTimestamp)) {
            Logger.instance.debug("Notification timestamp is in the past, sending notification immediately")
            context.sendBroadcast(notificationBroadcastIntent)
        } else {
            Logger.instance.debug("Scheduling pre-alarm notification for timestamp: $notificationTimestamp")
            val notificationPendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                notificationBroadcastIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            
            // RTC does not wake the device. If it is asleep, the broadcast is delivered when it
            // next wakes.
            alarmManager.setExact(AlarmManager.RTC, notificationTimestamp, notificationPendingIntent)
        }
    }
    
    /**
     * Cancels a scheduled upcoming notification.
     * 
     * @param context The application context
     * @param requestCode The request code used when scheduling
     * @param notificationIntent The same intent used when scheduling
     */
    fun cancelNotification(context: Context, requestCode: Int, notificationIntent: Intent) {
        // Cancelling only works if the request code and intent match the ones used when
        // scheduling. Intent extras are ignored in that match.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        
        alarmManager.cancel(pendingIntent)
    }
}
