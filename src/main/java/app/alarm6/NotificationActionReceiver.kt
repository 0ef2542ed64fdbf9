/*
 * Turns the dismiss, snooze and skip broadcasts into calls on an AlarmListener. It reads the
 * isTest extra and, for skip, the newAlarmId extra. The filter from createIntentFilter must be
 * registered along with this receiver for these actions to arrive.
 */
package app.alarm6

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.alarm.core.AlarmAction

/** BroadcastReceiver for handling alarm notification actions (dismiss, snooze, skip) */
class NotificationActionReceiver(
    private val callback: AlarmListener
) : BroadcastReceiver() {

    /** Create IntentFilter for notification actions */
    fun createIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction("action.dismiss")
            addAction("action.snooze")
            addAction("action.skip")
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing extra reads as false.
        val isTest = intent?.getBooleanExtra("isTest", false) ?: false

        when (intent?.action) {
            "action.skip" -> {
                // If the skip broadcast carries no newAlarmId, -1 is passed on.
                val newAlarmId = intent?.getIntExtra("newAlarmId", -1) ?: -1

                callback.onAlarm(
                    AlarmAction.AutoSkipForNewAlarm,
                    isTest,
                    newAlarmId,
                )
            }

            "action.snooze" -> callback.onSnooze(
                AlarmAction.Notification,
                isTest,
            )

            "action.dismiss" -> callback.onDismiss(
                AlarmAction.Notification,
                isTest,
            )
        }
    }
}
