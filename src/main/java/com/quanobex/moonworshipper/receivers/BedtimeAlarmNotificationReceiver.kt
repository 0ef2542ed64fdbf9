/*
 * Posts the bedtime notification for the alarm whose id the broadcast carries. An IO coroutine
 * loads the alarm from the repository and reads the time format override preference, then switches
 * to the main thread to show the notification. goAsync keeps the broadcast open until the
 * coroutine's finally block calls finish. This happens whether the work succeeds, finds no alarm
 * or throws.
 */
package com.quanobex.moonworshipper.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm6.getAlarmId
import app.notification.BedtimeNotifier
import app.settings2.TimeFormatOverridePreference
import app.util.requireApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.quanobex.moonworshipper.App
import logging.Logger

class BedtimeAlarmNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val alarmId: Int = intent.getAlarmId()
            // An id of -1 is treated as invalid, so nothing is loaded or posted.
            if (alarmId == -1) {
                Logger.instance.warn("No BedtimeAlarmNotification Posted - invalid alarm ID")
                return
            }
            // A null context with a valid intent does nothing and logs nothing.
            context?.let { ctx ->
                val pendingResult = goAsync()
                CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                    try {
                        val alarm = App.from(ctx).alarmRepository.getAlarm(alarmId) ?: return@launch
                        val timeFormatPreference = ctx.requireApp().preferences[TimeFormatOverridePreference()]
                        withContext(Dispatchers.Main) {
                            // The !! throws if the preference holds null. The catch below logs
                            // that, and no notification is posted.
                            BedtimeNotifier.showBedtime(ctx, alarm, timeFormatPreference.value!!)
                        }
                    } catch (e: Exception) {
                        Logger.instance.error(e, "Error in BedtimeAlarmNotificationReceiver")
                    } finally {
                        pendingResult.finish()
                    }
                }
            }
        }
        if (intent == null) {
            Logger.instance.warn("Intent is null in BedtimeAlarmNotificationReceiver")
        }
    }
}
