package scheduling

import alarm3.AlarmScheduler
import alarm3.BedtimeAlarmScheduler
import alarm3.NotificationScheduler
import alarm4.AlarmCanceller
import android.content.Context
import android.content.Intent
import app.alarm6.AlarmIntentFactory
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.ui.main.MainActivity
import com.xo.pixels.alarm.data.entity.AlarmEntity
import com.xo.pixels.alarm.data.entity.nextAlarmTime
import logging.Logger
import model.alarm.AlarmTimeInput
import org.joda.time.DateTime

/**
 * Registers the given alarms with AlarmManager: for each alarm with a next time, the alarm clock,
 * its upcoming notification and, when it has a bedtime (hour >= 0), the bedtime notification. An
 * alarm without a next time, or every alarm while vacation mode is on, is cancelled instead. The
 * request codes are the ones AlarmCanceller cancels.
 */
class CheckResult(private val context: Context, private val alarms: List<AlarmEntity>) {
    private val alarmScheduler = AlarmScheduler(context)
    private val notificationScheduler = NotificationScheduler(context)
    private val bedtimeScheduler = BedtimeAlarmScheduler(context)
    private val canceller = AlarmCanceller(context)

    fun register() {
        val vacationMode = App.from(context).userPrefsRepository.vacationMode
        val now = DateTime.now()
        for (alarm in alarms) {
            val next = if (vacationMode) null else alarm.nextAlarmTime(now)
            if (next == null) {
                canceller.cancelAlarm(alarm.id, if (vacationMode) "vacation_mode" else "no_next_time")
                continue
            }
            try {
                alarmScheduler.scheduleAlarmClock(
                    context, now.millis, next.millis,
                    7, Intent(context, MainActivity::class.java),
                    8, AlarmIntentFactory.createAlarmIntent(context, alarm.id, 0)
                )
                notificationScheduler.scheduleUpcomingNotification(
                    context, next.millis, requestCode = 16,
                    notificationBroadcastIntent = AlarmIntentFactory.createPreAlarmNotificationIntent(context, alarm.id)
                )
                if (alarm.bedTimeHour >= 0) {
                    bedtimeScheduler.scheduleBedtimeNotification(
                        context, next.millis, AlarmTimeInput(alarm.bedTimeHour, alarm.bedTimeMinute),
                        14, AlarmIntentFactory.createBedtimeNotificationIntent(context, alarm.id),
                        15, AlarmIntentFactory.createCancelBedtimeNotificationIntent(context, alarm.id)
                    )
                }
                Logger.d("Registered alarm ${alarm.id} for $next")
            } catch (e: ScheduleInPastException) {
                Logger.e(e, "Could not register alarm ${alarm.id}")
            }
        }
    }
}
