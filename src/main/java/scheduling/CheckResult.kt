package scheduling

import alarm3.AlarmScheduler
import alarm3.BedtimeAlarmScheduler
import alarm3.NotificationScheduler
import alarm4.AlarmCanceller
import alarmlabel.AlarmLabelFormatter
import android.content.Context
import android.content.Intent
import app.alarm.prefs.ObbeLiaPreference
import app.alarm6.AlarmIntentFactory
import app.locale.WeekdayNames
import app.prefs.parseWeekStart
import app.widget.AppWidgetRefresher
import app.widget.WidgetUpdateCoordinator
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.ui.main.MainActivity
import com.quanobex.moonworshipper.ui.widgets.BigBoiWidgetProvider
import com.quanobex.moonworshipper.ui.widgets.SmallBoiWidgetProvider
import com.xo.pixels.alarm.data.entity.AlarmEntity
import com.xo.pixels.alarm.data.entity.nextAlarmTime
import logging.Logger
import model.alarm.AlarmTimeInput
import org.joda.time.DateTime

/**
 * Registers the given alarms with AlarmManager: for each alarm with a next time, that time is
 * stored (nextAlarm), then the alarm clock at its next ring (the snooze end while snoozed), its
 * upcoming notification and, when it has a bedtime (hour >= 0), the bedtime notification. An
 * alarm without a next time, or every alarm while vacation mode is on, is cancelled instead. The
 * request codes are the ones AlarmCanceller cancels. A saved power nap that has not ended rings
 * under the id -12345; the widgets then show the first alarm to ring.
 */
class CheckResult(private val context: Context, private val alarms: List<AlarmEntity>) {
    private val alarmScheduler = AlarmScheduler(context)
    private val notificationScheduler = NotificationScheduler(context)
    private val bedtimeScheduler = BedtimeAlarmScheduler(context)
    private val canceller = AlarmCanceller(context)

    suspend fun register() {
        val app = App.from(context)
        val vacationMode = app.userPrefsRepository.vacationMode
        val now = DateTime.now()
        val armed = ArrayList<AlarmEntity>()
        for (alarm in alarms) {
            val next = if (vacationMode) null else alarm.nextAlarmTime(now)
            if (next == null) {
                canceller.cancelAlarm(alarm.id, if (vacationMode) "vacation_mode" else "no_next_time")
                continue
            }
            if (alarm.nextAlarm != next.millis) {
                alarm.nextAlarm = next.millis
                app.alarmRepository.updateAlarm(alarm)
            }
            try {
                alarmScheduler.scheduleAlarmClock(
                    context, now.millis, alarm.timestamp,
                    7, Intent(context, MainActivity::class.java),
                    8, AlarmIntentFactory.createAlarmIntent(context, alarm.id, 0)
                )
                notificationScheduler.scheduleUpcomingNotification(
                    context, alarm.timestamp, requestCode = 16,
                    notificationBroadcastIntent = AlarmIntentFactory.createPreAlarmNotificationIntent(context, alarm.id)
                )
                if (alarm.bedTimeHour >= 0) {
                    bedtimeScheduler.scheduleBedtimeNotification(
                        context, next.millis, AlarmTimeInput(alarm.bedTimeHour, alarm.bedTimeMinute),
                        14, AlarmIntentFactory.createBedtimeNotificationIntent(context, alarm.id),
                        15, AlarmIntentFactory.createCancelBedtimeNotificationIntent(context, alarm.id)
                    )
                }
                Logger.d("Registered alarm ${alarm.id} for ${DateTime(alarm.timestamp)}")
                armed += alarm
            } catch (e: ScheduleInPastException) {
                Logger.e(e, "Could not register alarm ${alarm.id}")
            }
        }
        // Read from the store PowernapScheduler saves the nap to.
        val napEnd = app.preferences[ObbeLiaPreference()].value ?: 0L
        if (napEnd > now.millis) {
            alarmScheduler.scheduleAlarmClock(
                context, now.millis, napEnd, 7, Intent(context, MainActivity::class.java),
                8, AlarmIntentFactory.createAlarmIntent(context, -12345, 0)
            )
        }
        WidgetUpdateCoordinator(
            context, app.widgetPrefsRepository,
            AlarmLabelFormatter.FirstDayOfWeekPreference.valueOf(parseWeekStart(app.userPrefsRepository.firstDayOfWeek).name),
            AppWidgetRefresher(listOf(BigBoiWidgetProvider::class.java, SmallBoiWidgetProvider::class.java)),
            WeekdayNames(context)
        ).updateUpcomingAlarmWidget(armed.minByOrNull { it.timestamp }, null)
    }
}
