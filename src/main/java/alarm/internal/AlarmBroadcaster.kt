package alarm.internal

import android.content.Context
import android.content.Intent

/**
 * The broadcast manager is created lazily from the constructor context on first send, not at
 * construction.
 */
class AlarmBroadcaster(private val context: Context) {

    private val broadcastManager by lazy {
        z5.a_2.b(context)
    }

    fun sendAlarmBroadcast(
        context: Context,
        alarmId: Int,
        isTest: Boolean,
        snoozeEnabled: Boolean,
        timeFormat: String
    ) {
        // Any receiver of "alarm_triggered" must read the extras under exactly these keys.
        val intent = Intent("alarm_triggered").apply {
            putExtra("alarmId", alarmId)
            putExtra("isTest", isTest)
            putExtra("snoozeEnabled", snoozeEnabled)
            putExtra("timeFormat", timeFormat)
        }
        broadcastManager.d(intent)
    }
}
