package alarm3

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import logging.Logger
import model.alarm.AlarmTimeInput
import org.joda.time.LocalDateTime

/**
 * Utility class for scheduling bedtime notifications based on alarm times.
 */
internal class BedtimeAlarmScheduler(context: Context) {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Returns the next bedtime for the given alarm time.
     *
     * @param alarmDateTime The alarm time
     * @param bedTime The bedtime (hours and minutes)
     * @return The next bedtime as LocalDateTime
     */
    fun nextBedtime(alarmDateTime: LocalDateTime, bedTime: AlarmTimeInput): LocalDateTime {
        val time = alarmDateTime
            .withHourOfDay(bedTime.hour())
            .withMinuteOfHour(bedTime.minute())
            .withSecondOfMinute(0)
            .withMillisOfSecond(0)

        return if (time.isAfter(alarmDateTime)) time.minusHours(24) else time
    }

    /**
     * Cancels bedtime alarms for a specific alarm.
     *
     * @param context The application context
     * @param alarmRequestCode The alarm request code
     * @param intent The intent used for the notification
     * @param bedtimeCancellationRequestCode The request code for cancellation alarm
     * @param bedtimeCancellationIntent The intent for cancellation
     */
    fun cancelBedtimeAlarms(
        context: Context,
        alarmRequestCode: Int,
        intent: Intent,
        bedtimeCancellationRequestCode: Int? = null,
        bedtimeCancellationIntent: Intent? = null
    ) {
        // Uses alarmRequestCode, the same code scheduleBedtimeNotification uses, so passing the
        // same intent cancels that notification.
        val pendingNotificationIntent = PendingIntent.getBroadcast(
            context,
            alarmRequestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        alarmManager.cancel(pendingNotificationIntent)

        // The cancellation alarm is only cancelled when both its request code and its intent are
        // given.
        if (bedtimeCancellationRequestCode != null && bedtimeCancellationIntent != null) {
            val pendingCancellationIntent = PendingIntent.getBroadcast(
                context,
                bedtimeCancellationRequestCode,
                bedtimeCancellationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.cancel(pendingCancellationIntent)
        }
    }

    /**
     * Schedules a cancellation of the bedtime notification after the specified delay.
     * This can be used to cancel a previously scheduled bedtime notification.
     *
     * @param context The application context
     * @param notificationTimestamp The timestamp when the notification was scheduled to be shown
     * @param hoursBeforeCancelBedtime How many hours after the notification it should be cancelled
     * @param alarmRequestCode The alarm request code
     * @param cancellationIntent The intent to cancel the notification
     */
    fun scheduleBedtimeCancellation(
        context: Context,
        notificationTimestamp: Long,
        hoursBeforeCancelBedtime: Int,
        alarmRequestCode: Int,
        cancellationIntent: Intent
    ) {
        // Example: 2 hours gives 2 * 3600 = 7200, then * 1000L = 7,200,000 ms after the
        // notification time. The first product is Int arithmetic, so very large hour counts
        // overflow before widening to Long.
        val cancellationTimestamp = notificationTimestamp + (hoursBeforeCancelBedtime * 3600 * 1000L)

        val cancelNotificationIntentPending = PendingIntent.getBroadcast(
            context,
            alarmRequestCode,
            cancellationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // RTC_WAKEUP wakes the device, so the cancellation runs even while it sleeps.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, cancellationTimestamp, cancelNotificationIntentPending)
        Logger.instance.debug("Scheduled bedtime notification cancellation at ${cancellationTimestamp}ms")
    }

    /**
     * Schedules a bedtime notification for an alarm and optionally schedules its cancellation.
     *
     * @param context The application context
     * @param alarmTimestamp The timestamp of the alarm
     * @param bedTime The bedtime to schedule
     * @param alarmRequestCode The alarm request code
     * @param notificationIntent The intent for the bedtime notification
     * @param bedtimeNotificationCancellationRequestCode Optional request code for notification cancellation
     * @param bedtimeNotificationCancellationIntent Optional intent for notification cancellation
     */
    fun scheduleBedtimeNotification(
        context: Context,
        alarmTimestamp: Long,
        bedTime: AlarmTimeInput,
        alarmRequestCode: Int,
        notificationIntent: Intent,
        bedtimeNotificationCancellationRequestCode: Int?,
        bedtimeNotificationCancellationIntent: Intent?
    ) {
        // The alarm timestamp is read as a local date-time, so the bedtime is worked out in the
        // device's default time zone.
        val bedTimeTimestamp = nextBedtime(LocalDateTime(alarmTimestamp), bedTime).toDateTime()

        // If this check fails, nothing is scheduled, and that includes the cancellation.
        if (!bedTimeTimestamp.isBeforeNow) {

            val pendingBedtimeIntent = PendingIntent.getBroadcast(
                context,
                alarmRequestCode,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // The cancellation is scheduled two hours after this notification time, and only when
            // both its request code and intent are given.
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                bedTimeTimestamp.millis,
                pendingBedtimeIntent
            )

            // If needed, also schedule a cancellation of this bedtime notification
            if (bedtimeNotificationCancellationRequestCode != null && bedtimeNotificationCancellationIntent != null) {
                // Schedule cancellation to happen after the notification is typically no longer relevant
                scheduleBedtimeCancellation(
                    context,
                    bedTimeTimestamp.millis,
                    2, // Default to 2 hours for automatically cancelling bedtime notifications
                    bedtimeNotificationCancellationRequestCode,
                    bedtimeNotificationCancellationIntent
                )
            }
        }
    }
}
