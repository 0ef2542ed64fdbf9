package app.alarm7

import android.content.Context
import app.actiontracker.LocalDataSource
import app.alarm.prefs.ActionCounter
import app.alarm3.AlarmRepository
import app.util.requireApp
import com.quanobex.moonworshipper.alarm.register.AlarmRegistrar
import java.util.concurrent.TimeUnit
import logging.Logger

/**
 * Snoozes the ringing alarm: records the snooze, sets the alarm's next snooze time, counts the
 * snooze for this alarm and re-registers the alarms.
 */
class AlarmSnoozer(
    private val alarmRepository: AlarmRepository,
    private val actionRepository: LocalDataSource
) {

    suspend fun handleSnoozeAction(context: Context, alarmId: Int, actionCount: Long, snoozeMinutes: Int, isTest: Boolean) {
        // A test alarm snoozes on screen only; nothing is saved or scheduled.
        if (isTest) return
        val now = System.currentTimeMillis()
        actionRepository.recordSnooze(now)
        val alarm = alarmRepository.getAlarm(alarmId)
        if (alarm == null) {
            Logger.w("Alarm not found for snooze: $alarmId")
            return
        }
        alarm.nextSnooze = now + TimeUnit.MINUTES.toMillis(snoozeMinutes.toLong())
        alarmRepository.updateAlarm(alarm)
        context.requireApp.preferences.savePreference(ActionCounter(alarmId, actionCount + 1))
        AlarmRegistrar.startForeground(context)
    }
}
