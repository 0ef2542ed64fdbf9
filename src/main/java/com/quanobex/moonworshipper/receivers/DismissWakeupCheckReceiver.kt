/*
 * Handles dismissal of a wakeup check for the alarm id carried by the broadcast. It first removes
 * the wakeup check notification. It then asks AlarmScheduler to cancel the alarm described by
 * request code 19 and an intent built for the same id. An id of -1 stops both steps.
 */
package com.quanobex.moonworshipper.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import alarm3.AlarmScheduler
import app.alarm6.AlarmIntentFactory
import app.alarm6.getAlarmId
import app.notification.WakeupCheckNotifier
import logging.Logger

class DismissWakeupCheckReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val alarmId: Int = intent.getAlarmId()
            if (alarmId == -1) {
                Logger.instance.warn("No BedtimeAlarmNotification Posted - invalid alarm ID")
                return
            }
            // A null context skips both the notification removal and the alarm cancellation
            // without logging.
            context?.let { ctx ->
                WakeupCheckNotifier.cancelWakeupCheck(ctx, alarmId)
                val alarmManager = AlarmScheduler(ctx)
                alarmManager.cancelAlarm(
                    ctx,
                    19,
                    AlarmIntentFactory.createAlarmIntent(ctx, alarmId, 0)
                )
            }
        }
        if (intent == null) {
            Logger.instance.warn("Intent is null in DismissWakeupCheckReceiver")
        }
    }
}
