/*
 * Posts the upcoming-alarm notification for the alarm id carried in the broadcast. It logs the
 * action and rejects an id of -1. It then calls goAsync so the broadcast stays open while an IO
 * coroutine loads the alarm and the time format override preference. The notification is shown on
 * the main thread, and finish runs in the finally block on every path, including a missing alarm
 * or an exception.
 */
package com.quanobex.moonworshipper.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm6.getAlarmId
import app.notification.UpcomingAlarmNotifier
import app.settings2.TimeFormatOverridePreference
import app.util.requireApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.quanobex.moonworshipper.App
import logging.Logger

class PreAlarmNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.instance.info("PreAlarmNotificationReceiver onReceive - action: ${intent?.action}")
        
        if (intent != null) {
            // The enclosing if has already ruled out a null intent, so this !! cannot throw.
            val alarmId: Int = intent!!.getAlarmId()
            if (alarmId == -1) {
                Logger.instance.warn("No PreAlarmNotification Posted - invalid alarm ID")
                return
            }
            // A null context skips all work silently, and goAsync is never called.
            context?.let { ctx ->
                Logger.instance.info("PreAlarmNotificationReceiver - fetching alarm with ID: $alarmId")
                val pendingResult = goAsync()
                CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                    try {
                        val alarm = App.from(ctx).alarmRepository.getAlarm(alarmId) ?: return@launch
                        val timeFormatPreference = ctx.requireApp().preferences[TimeFormatOverridePreference()]
                        // The preference value is logged before the !! below, so a null value
                        // appears in the log ahead of the resulting exception.
                        Logger.instance.info("PreAlarmNotificationReceiver - fetched TimeFormatOverridePreference: ${timeFormatPreference.value}")
                        withContext(Dispatchers.Main) {
                            // The !! throws on a null preference value. The catch logs that, and
                            // no notification appears.
                            UpcomingAlarmNotifier.showUpcomingAlarm(ctx, alarm, timeFormatPreference.value!!)
                        }
                    } catch (e: Exception) {
                        Logger.instance.error(e, "Error in PreAlarmNotificationReceiver")
                    } finally {
                        pendingResult.finish()
                    }
                }
            }
        }
        if (intent == null) {
            Logger.instance.warn("Intent is null in PreAlarmNotificationReceiver")
        }
    }
}
