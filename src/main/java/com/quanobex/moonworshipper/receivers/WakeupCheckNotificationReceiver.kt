/*
 * Shows a wake-up check notification for the alarm whose id the broadcast carries. After rejecting
 * a null intent, an id of -1 or a null context, it calls goAsync. It then loads the alarm from the
 * repository on a Default-dispatcher coroutine and switches to the main thread only to post the
 * notification.
 */
package com.quanobex.moonworshipper.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm6.getAlarmId
import app.log.Logger
import app.notification.WakeupCheckNotifier.showWakeupCheck
import com.quanobex.moonworshipper.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receiver for wake-up check notifications.
 */
class WakeupCheckNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            Logger.warn("Intent is null in WakeupCheckNotificationReceiver")
            return
        }

        val alarmId = intent
            .getAlarmId()

        if (alarmId == -1) {
            Logger.warn("No BedtimeAlarmNotification Posted - invalid alarm ID")
            return
        }

        context ?: return

        val pendingResult = goAsync()

        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            try {
                // Fetch alarm
                val alarm = App.from(context)
                    .alarmRepository
                    .getAlarm(alarmId)

                // An unknown id ends here without logging, and the finally block still finishes
                // the pending result.
                if (alarm == null) {
                    return@launch
                }

                // Show wake-up check notification on main thread
                withContext(Dispatchers.Main) {
                    showWakeupCheck(context, alarm)
                }

            } catch (e: Exception) {
                Logger.error(e, "Error in WakeupCheckNotificationReceiver")
            } finally {
                // This runs on success, on a missing alarm and on an exception, so the broadcast
                // held open by goAsync is always released.
                pendingResult.finish()
            }
        }
    }
}
