package app.alarm6

import android.content.Context
import android.content.Intent
import com.quanobex.moonworshipper.alarm.AlarmBroadcastReceiver
import com.quanobex.moonworshipper.receivers.BedtimeAlarmNotificationReceiver
import com.quanobex.moonworshipper.receivers.CancelBedtimeNotificationReceiver
import com.quanobex.moonworshipper.receivers.DismissWakeupCheckReceiver
import com.quanobex.moonworshipper.receivers.PreAlarmNotificationReceiver
import com.quanobex.moonworshipper.receivers.PreDismissAlarmBroadcast
import com.quanobex.moonworshipper.receivers.WakeupCheckNotificationReceiver

/**
 * Factory for creating alarm-related Intents.
 *
 * Provides methods to generate Intents for the alarm itself, for the dismiss, snooze and skip actions,
 * as well as for different notification types (pre-alarm, bedtime, wakeup check, etc.).
 *
 * All Intents created with this factory are pre-configured with the appropriate action, extras, and target receiver.
 */
object AlarmIntentFactory {

    /**
     * Creates an Intent for a given alarm ID.
     *
     * @param context Application context
     * @param id The alarm ID
     * @param isDestroyedAlarm Value stored in the "isDestroyedAlarm" extra
     * @return Intent targeting the alarm broadcast receiver
     */
    fun createAlarmIntent(context: Context, id: Int, isDestroyedAlarm: Int): Intent {
        val intent = Intent(context, AlarmBroadcastReceiver::class.java)
        // Intent.filterEquals compares action and component but not extras. Using the id as the
        // action keeps PendingIntents for different alarms apart, so id 42 gets action "42" and
        // never replaces id 7's. AlarmIdParser also reads the id back from the action first.
        intent.action = id.toString()
        // This duplicates the id for readers that use the extra instead of the action.
        intent.putExtra("id", id)
        // This is an Int, not a Boolean, so readers must use getIntExtra.
        intent.putExtra("isDestroyedAlarm", isDestroyedAlarm)
        return intent
    }

    /**
     * Creates an Intent for scheduling a wake-up check notification.
     *
     * @param context Application context
     * @param id The alarm ID
     * @return Intent for wake-up check notification
     */
    fun createWakeupCheckIntent(context: Context, id: Int): Intent {
        // The component differs per receiver, so the same id here does not collide with the alarm
        // intent for that id.
        val intent = Intent(context, WakeupCheckNotificationReceiver::class.java)
        intent.action = id.toString()
        intent.putExtra("id", id)
        return intent
    }

    /**
     * Creates an Intent for scheduling a pre-alarm notification.
     *
     * @param context Application context
     * @param id The alarm ID
     * @return Intent for pre-alarm notification
     */
    fun createPreAlarmNotificationIntent(context: Context, id: Int): Intent {
        val intent = Intent(context, PreAlarmNotificationReceiver::class.java)
        intent.action = id.toString()
        intent.putExtra("id", id)
        return intent
    }

    /**
     * Creates an Intent for scheduling a bedtime alarm notification.
     *
     * @param context Application context
     * @param id The alarm ID
     * @return Intent for bedtime alarm notification
     */
    fun createBedtimeNotificationIntent(context: Context, id: Int): Intent {
        val intent = Intent(context, BedtimeAlarmNotificationReceiver::class.java)
        intent.action = id.toString()
        intent.putExtra("id", id)
        return intent
    }

    /**
     * Creates an Intent for canceling a bedtime alarm notification.
     *
     * @param context Application context
     * @param id The alarm ID
     * @return Intent for cancel bedtime alarm notification
     */
    fun createCancelBedtimeNotificationIntent(context: Context, id: Int): Intent {
        val intent = Intent(context, CancelBedtimeNotificationReceiver::class.java)
        intent.action = id.toString()
        intent.putExtra("id", id)
        return intent
    }

    /**
     * Creates an Intent for scheduling a pre-dismiss alarm notification.
     *
     * @param context Application context
     * @param id The alarm ID
     * @return Intent for pre-dismiss alarm notification
     */
    fun createPreDismissAlarmIntent(context: Context, id: Int): Intent {
        val intent = Intent(context, PreDismissAlarmBroadcast::class.java)
        intent.action = id.toString()
        intent.putExtra("id", id)
        return intent
    }

    /**
     * Creates an Intent for dismissing an alarm.
     *
     * @param isTest Whether the alarm is a test alarm
     * @return Intent for dismissing an alarm
     */
    fun createDismissIntent(isTest: Boolean): Intent {
        // The intent is implicit, with no component. Only NotificationActionReceiver's dynamic
        // filter catches it, so the action string must match createIntentFilter.
        return Intent("action.dismiss").putExtra("isTest", isTest)
    }

    /**
     * The receiver reads newAlarmId with a default of -1 when the extra is absent.
     */
    fun createSkipIntent(isTest: Boolean, newId: Int): Intent {
        return Intent("action.skip")
            .putExtra("isTest", isTest)
            .putExtra("newAlarmId", newId)
    }


    /**
     * The action must match NotificationActionReceiver's filter. The receiver reads isTest with a
     * default of false.
     */
    fun createSnoozeIntent(isTest: Boolean): Intent {
        return Intent("action.snooze")
            .putExtra("isTest", isTest)
            .putExtra("notification", true)
    }

    /**
     * Creates an Intent for dismissing a wakeup check notification.
     *
     * @param context Application context
     * @param id The alarm ID
     * @return Intent for dismissing a wakeup check notification
     */
    fun createDismissWakeupCheckIntent(context: Context, id: Int): Intent {
        val intent = Intent(context, DismissWakeupCheckReceiver::class.java)
        intent.action = id.toString()
        intent.putExtra("id", id)
        return intent
    }
}
