/*
 * Sends an in-process "alarm_triggered" broadcast through LocalBroadcastManager, with the alarm
 * id, test flag, snooze flag and time format as extras. Only receivers registered with the same
 * local manager receive it.
 */
package alarm.internal

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class AlarmBroadcaster(private val context: Context) {

    /**
     * Fetched on first send, so building the broadcaster does no work.
     */
    private val broadcastManager by lazy {
        LocalBroadcastManager.getInstance(context)
    }

    fun sendAlarmBroadcast(
        context: Context,
        alarmId: Int,
        isTest: Boolean,
        snoozeEnabled: Boolean,
        timeFormat: String
    ) {
        val intent = Intent("alarm_triggered").apply {
            putExtra("alarmId", alarmId)
            putExtra("isTest", isTest)
            putExtra("snoozeEnabled", snoozeEnabled)
            putExtra("timeFormat", timeFormat)
        }
        broadcastManager.sendBroadcast(intent)
    }
}
