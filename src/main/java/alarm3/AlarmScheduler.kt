package alarm3

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import scheduling.ScheduleInPastException

/**
 * Handles scheduling and cancellation of alarms using Android's AlarmManager.
 */
internal class AlarmScheduler(context: Context) {

    private val alarmManager = context.getAlarmManager()

    /**
     * Schedules an alarm clock (the main alarm that triggers the alarm broadcast).
     *
     * @param context Application context
     * @param currentTimestamp Milliseconds since epoch the timestamp is compared against
     * @param timestamp Milliseconds since epoch for when the alarm should trigger
     * @param alarmRequestCode Request code for the alarm clock pending intent
     * @param editAlarmIntent Intent to edit the alarm (shown in system alarm UI)
     * @param handlerRequestCode Request code for the alarm handler pending intent
     * @param alarmBroadcastIntent Intent that broadcasts when the alarm triggers
     * @throws ScheduleInPastException if the timestamp is before currentTimestamp
     */
    fun scheduleAlarmClock(
        context: Context,
        currentTimestamp: Long,
        timestamp: Long,
        alarmRequestCode: Int,
        editAlarmIntent: Intent,
        handlerRequestCode: Int,
        alarmBroadcastIntent: Intent
    ) {
        // A timestamp equal to currentTimestamp is accepted. Only strictly earlier times throw,
        // carrying how many milliseconds late they are.
        if (timestamp < currentTimestamp) {
            throw ScheduleInPastException((currentTimestamp - timestamp))
        }

        // This intent is what the system alarm UI opens for the alarm clock. It is separate from
        // the broadcast that fires at the alarm time.
        val alarmPendingIntent = PendingIntent.getActivity(
            context,
            alarmRequestCode,
            editAlarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmClockInfo = AlarmManager.AlarmClockInfo(
            timestamp,
            alarmPendingIntent
        )
        // FLAG_UPDATE_CURRENT reuses an existing pending intent with the same request code and
        // matching intent and replaces its extras, so rescheduling overwrites the earlier alarm
        // instead of adding a second one.
        val handlerPendingIntent = PendingIntent.getBroadcast(
            context,
            handlerRequestCode,
            alarmBroadcastIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // setAlarmClock fires exactly and shows this alarm to the user as the next alarm clock.
        alarmManager.setAlarmClock(alarmClockInfo, handlerPendingIntent)
    }

    /**
     * Cancels a scheduled alarm.
     *
     * @param context Application context
     * @param requestCode The request code used when scheduling the alarm
     * @param alarmBroadcastIntent The same intent used when scheduling
     */
    fun cancelAlarm(
        context: Context,
        requestCode: Int,
        alarmBroadcastIntent: Intent
    ) {
        // Cancelling only works if the request code and intent match the ones used when
        // scheduling. Intent extras are ignored in that match.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            alarmBroadcastIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
    }

}
