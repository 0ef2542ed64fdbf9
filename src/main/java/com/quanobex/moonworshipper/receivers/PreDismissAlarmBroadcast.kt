/*
 * Dismisses an alarm before it rings when this broadcast arrives. A missing intent, an id of -1 or
 * a null context ends handling at once. The id -12345 takes a synchronous branch that clears a
 * stored preference. Any other id is handled on a background coroutine that loads the alarm, marks
 * it dismissed, saves it, resets its action counter and cancels the upcoming-alarm notification.
 * Both branches end by calling AlarmRegistrar.startBackground, so the alarm schedule is rebuilt
 * after the change.
 */
package com.quanobex.moonworshipper.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm.prefs.ActionCounter
import app.alarm.prefs.ObbeLiaPreference
import app.alarm6.getAlarmId
import app.util.requireApp
import app.log.Logger
import app.notification.UpcomingAlarmNotifier.cancelUpcomingAlarm
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.alarm.register.AlarmRegistrar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PreDismissAlarmBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            Logger.warn("Intent is null in PreDismissAlarmBroadcast")
            return
        }

        val alarmId = intent
            .getAlarmId()

        if (alarmId == -1) {
            Logger.warn("PreDismiss did not complete - invalid alarm ID")
            return
        }

        // A null context returns without logging, unlike the two checks above.
        context ?: return

        // Check if this is a power nap marker
        if (alarmId == -12345) {
            // Clear preference
            context.requireApp.preferences.savePreference(ObbeLiaPreference(0L))

            cancelUpcomingAlarm(context, alarmId)
            // Reschedule
            AlarmRegistrar.startBackground(context, "PreDismissAlarmBroadcast")
            // This branch returns before goAsync, so it does no database work and needs no pending
            // result.
            return
        }

        // Use goAsync for database operations in BroadcastReceiver
        val pendingResult = goAsync()

        // Each broadcast gets its own scope on the Default dispatcher, so the repository work runs
        // off the main thread while goAsync keeps the broadcast open.
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            try {
                val app = App.from(context)
                val alarmRepository = app.alarmRepository

                val alarm = alarmRepository.getAlarm(alarmId)
                if (alarm == null) {
                    Logger.warn("Alarm not found for pre-dismiss: %s", alarmId)
                    // The finally block still runs on this early return, so the pending result is
                    // finished.
                    return@launch
                }

                alarm.markDismissed()
                // Saved before the reschedule below, so rescheduling sees the dismissal.
                alarmRepository.updateAlarm(alarm)

                // Reset this alarm's snooze count
                App.from(context).preferences.savePreference(
                    ActionCounter(
                        alarmId
                    )
                )

                cancelUpcomingAlarm(context, alarmId)

                AlarmRegistrar.startBackground(context, "PreDismissAlarmBroadcast")
                Logger.info("Pre-dismiss completed successfully for alarm %s", alarmId)

            } catch (e: Exception) {
                Logger.error(e, "Error in pre-dismiss alarm operation")
            } finally {
                pendingResult.finish()
            }
        }
    }
}
