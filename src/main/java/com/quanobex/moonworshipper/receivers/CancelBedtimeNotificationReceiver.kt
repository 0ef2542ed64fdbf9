/*
 * Removes the bedtime notification for the alarm id in the broadcast's "id" extra. Exceptions from
 * the notifier are logged rather than rethrown, and a null context does nothing.
 */
package com.quanobex.moonworshipper.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.BedtimeNotifier
import logging.Logger

class CancelBedtimeNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            // -1 means the extra is absent. The alarm id is the notification id BedtimeNotifier
            // posted under its "bedtime" tag.
            val alarmId = intent.getIntExtra("id", -1)
            if (alarmId == -1) {
                Logger.instance.warn("Invalid alarm ID for bedtime notification cancellation")
                return
            }
            context?.let { ctx ->
                try {
                    BedtimeNotifier.cancelBedtime(ctx, alarmId)
                    Logger.instance.info("Bedtime notification canceled for alarm ID: $alarmId")
                } catch (e: Exception) {
                    Logger.instance.error(e, "Failed to cancel bedtime notification")
                }
            }
        }
        if (intent == null) {
            Logger.instance.warn("Intent is null in CancelBedtimeNotificationReceiver")
        }
    }
}
