/*
 * Builds the ongoing, top-priority notifications on the alarm channel that are shown while an
 * alarm rings. Every ringing builder fills a NotificationCompat.Builder the same way: text, theme
 * colour, a flavour-dependent icon, one activity PendingIntent used for both tap and full-screen
 * launch, a delete intent to NotificationDismissReceiver, and snooze and dismiss broadcast actions
 * from AlarmIntentFactory. The three ringing variants differ in their title, where the text comes
 * from, and the id written into the intents: the alarm's own id, -1 or -12345. The generic builder
 * returns a bare ongoing notification with no intents or actions.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.alarm6.AlarmIntentFactory
import app.ui2.AlarmTimeFormatter
import app.util.FlavorSelector
import app.util.ThemeColorUtils
import app.util.TimeFormats
import alarm.ads.AlarmActivityProvider
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.receivers.NotificationDismissReceiver
import com.xo.pixels.alarm.data.entity.AlarmEntity
import androidx.core.app.NotificationCompat

object AlarmNotifier {
    /**
     * Notification for one specific alarm. A test gets a fixed prompt as title. Otherwise the
     * title is the alarm string, plus " - label" when hasLabel is set, so a label "Gym" gives
     * "<alarm> - Gym". The text comes from AlarmTimeFormatter with the optional format override.
     */
    @JvmStatic
    fun buildAlarmNotification(
        alarm: AlarmEntity,
        context: Context,
        timeFormatOverride: String?,
        test: Boolean,
        showSnooze: Boolean,
    ): Notification {
        val notification = NotificationCompat.Builder(context, NotificationChannels.CHANNEL_ALARM)
        val title =
            when (test) {
                true -> "Click to View Alarm"
                false -> context.getString(R.string.alarm) + if (alarm.hasLabel) " - ${alarm.label}" else ""
            }
        // Behaviour 1 asks the system to show the notification at once when it belongs to a
        // foreground service, instead of allowing the usual short delay.
        notification.setForegroundServiceBehavior(1)
        notification.setContentTitle(title)
        notification.setVisibility(Notification.VISIBILITY_PUBLIC)
        notification.setContentText(AlarmTimeFormatter.formatAlarmTime(alarm, timeFormatOverride))
        // The notification itself plays nothing, and CHANNEL_ALARM is created without a sound in
        // NotificationChannels, so posting it stays silent.
        notification.setSound(null)
        notification.setShowWhen(false)
        notification.setColor(ThemeColorUtils.getThemeColor(context, R.color.md_theme_dark_onSecondary))
        notification.setColorized(true)
        notification.setSmallIcon(if (FlavorSelector.isWakey) R.drawable.ic_notification else R.drawable.ic_alarm_black_24dp)
        // Tapping does not remove it and it is ongoing, so it stays until code cancels it or the
        // user clears it where the platform allows; clearing fires the delete intent set below.
        notification.setAutoCancel(false)
        notification.setOngoing(true)
        // Priority 2 is NotificationCompat's highest, which versions without channels use in place
        // of channel importance.
        notification.setPriority(2)
        val intent = createAlarmIntent(context)
        // PendingIntent matching ignores extras, and request code 8 is shared. Using the alarm id
        // as the action keeps one activity PendingIntent per alarm instead of one for all.
        intent.action = alarm.id.toString()
        intent.putExtra("isTest", test)
        intent.putExtra("id", alarm.id)
        // Only a real alarm clears the task and starts fresh; a test keeps the default flags.
        // CLEAR_TASK has effect only together with NEW_TASK.
        if (!test) {
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_NO_USER_ACTION or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // FLAG_UPDATE_CURRENT writes this call's isTest and id into an existing matching
        // PendingIntent, and FLAG_IMMUTABLE stops senders from altering the intent.
        val alarmPendingIntent =
            PendingIntent.getActivity(context, 8, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The same PendingIntent is passed to both setContentIntent and setFullScreenIntent.
        notification.setContentIntent(alarmPendingIntent)
        // Passing true marks it as high priority, so the system may launch the alarm activity
        // directly instead of only posting the notification.
        notification.setFullScreenIntent(alarmPendingIntent, true)
        notification.setDeleteIntent(createDismissPendingIntent(context, alarm.id, test))
        // In the isSnoozeVault flavour snooze is left out whatever showSnooze says; the other two
        // ringing builders have no such check.
        if (!FlavorSelector.isSnoozeVault) {
            if (showSnooze) {
                // Request codes 4 and 2 are fixed and used without FLAG_UPDATE_CURRENT, so if a
                // matching PendingIntent exists already, the system returns that one with its
                // original extras.
                notification.addAction(
                    0,
                    context.getString(R.string.alarmAction_snooze),
                    PendingIntent.getBroadcast(context, 4, AlarmIntentFactory.createSnoozeIntent(test), PendingIntent.FLAG_IMMUTABLE),
                )
            }
        }
        // Dismiss is added in every case, after snooze when snooze is shown.
        notification.addAction(
            0,
            context.getString(R.string.alarmAction_dismiss),
            PendingIntent.getBroadcast(context, 2, AlarmIntentFactory.createDismissIntent(test), PendingIntent.FLAG_IMMUTABLE),
        )
        return notification.build()
    }

    /**
     * Ringing notification without an alarm entity: a plain alarm title, and -1 in the action, the
     * id extra and the delete intent.
     */
    @JvmStatic
    fun buildDefaultAlarmNotification(
        context: Context,
        timeFormatOverride: String?,
        test: Boolean,
        showSnooze: Boolean,
    ): Notification {
        val notification = NotificationCompat.Builder(context, NotificationChannels.CHANNEL_ALARM)
        val title = context.getString(R.string.alarm)
        notification.setContentTitle(title)
        notification.setVisibility(Notification.VISIBILITY_PUBLIC)
        notification.setForegroundServiceBehavior(1)
        // Shows the time at which this call runs, formatted with the override, not a scheduled
        // alarm time.
        notification.setContentText(
            TimeFormats.formatTime(System.currentTimeMillis(), timeFormatOverride),
        )
        notification.setSound(null)
        notification.setShowWhen(false)
        notification.setColor(ThemeColorUtils.getThemeColor(context, R.color.md_theme_dark_onSecondary))
        notification.setColorized(true)
        notification.setSmallIcon(if (FlavorSelector.isWakey) R.drawable.ic_notification else R.drawable.ic_alarm_black_24dp)
        notification.setAutoCancel(false)
        notification.setOngoing(true)
        notification.setPriority(2)
        val intent = createAlarmIntent(context)
        // A "-1" action keeps this PendingIntent apart from those of real alarms, whose actions
        // are their ids. Receivers read the same -1 from the id extra.
        intent.action = "-1"
        intent.putExtra("isTest", test)
        intent.putExtra("id", -1)
        if (!test) {
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_NO_USER_ACTION or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val alarmPendingIntent =
            PendingIntent.getActivity(context, 8, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        notification.setContentIntent(alarmPendingIntent)
        notification.setFullScreenIntent(alarmPendingIntent, true)
        notification.setDeleteIntent(createDismissPendingIntent(context, -1, test))
        if (showSnooze) {
            notification.addAction(
                0,
                context.getString(R.string.alarmAction_snooze),
                PendingIntent.getBroadcast(context, 4, AlarmIntentFactory.createSnoozeIntent(test), PendingIntent.FLAG_IMMUTABLE),
            )
        }
        notification.addAction(
            0,
            context.getString(R.string.alarmAction_dismiss),
            PendingIntent.getBroadcast(context, 2, AlarmIntentFactory.createDismissIntent(test), PendingIntent.FLAG_IMMUTABLE),
        )
        return notification.build()
    }

    /**
     * Same shape as the default builder, but with its own title and icon, -12345 wherever an id is
     * written, and category "alarm", which no other builder here sets.
     */
    @JvmStatic
    fun buildObbeLiaNotification(
        context: Context,
        timeFormatOverride: String?,
        test: Boolean,
        showSnooze: Boolean,
    ): Notification {
        val notification = NotificationCompat.Builder(context, NotificationChannels.CHANNEL_ALARM)
        val title = context.getString(R.string.notification_obbelia_alarm)
        notification.setForegroundServiceBehavior(1)
        notification.setContentTitle(title)
        notification.setVisibility(Notification.VISIBILITY_PUBLIC)
        notification.setContentText(
            TimeFormats.formatTime(System.currentTimeMillis(), timeFormatOverride),
        )
        notification.setSound(null)
        notification.setShowWhen(false)
        notification.setColor(ThemeColorUtils.getThemeColor(context, R.color.md_theme_dark_onSecondary))
        notification.setColorized(true)
        notification.setSmallIcon(R.drawable.ic_obbelia_primary_24dp)
        notification.setCategory("alarm")
        notification.setAutoCancel(false)
        notification.setOngoing(true)
        notification.setPriority(2)
        val intent = createAlarmIntent(context)
        intent.action = "-12345"
        intent.putExtra("isTest", test)
        intent.putExtra("id", -12345)
        if (!test) {
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_NO_USER_ACTION or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val alarmPendingIntent =
            PendingIntent.getActivity(context, 8, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        notification.setContentIntent(alarmPendingIntent)
        notification.setFullScreenIntent(alarmPendingIntent, true)
        notification.setDeleteIntent(createDismissPendingIntent(context, -12345, test))
        if (showSnooze) {
            notification.addAction(
                0,
                context.getString(R.string.alarmAction_snooze),
                PendingIntent.getBroadcast(context, 4, AlarmIntentFactory.createSnoozeIntent(test), PendingIntent.FLAG_IMMUTABLE),
            )
        }
        notification.addAction(
            0,
            context.getString(R.string.alarmAction_dismiss),
            PendingIntent.getBroadcast(context, 2, AlarmIntentFactory.createDismissIntent(test), PendingIntent.FLAG_IMMUTABLE),
        )
        return notification.build()
    }

    /**
     * A minimal ongoing notification on the alarm channel. Its title is the channel's own name,
     * and it has no text, no tap or full-screen intent and no actions.
     */
    @JvmStatic
    fun buildGenericAlarmNotification(context: Context): Notification {
        val notification = NotificationCompat.Builder(context, NotificationChannels.CHANNEL_ALARM)
        notification.setForegroundServiceBehavior(1)
        notification.setContentTitle(context.getString(R.string.notificationChannel_alarms))
        notification.setSound(null)
        notification.setShowWhen(false)
        notification.setColor(ThemeColorUtils.getThemeColor(context, R.color.md_theme_dark_onSecondary))
        notification.setColorized(true)
        notification.setSmallIcon(R.drawable.ic_notification)
        notification.setAutoCancel(false)
        notification.setOngoing(true)
        return notification.build()
    }

    /**
     * Broadcast to NotificationDismissReceiver with the id and the test flag. The intent has no
     * action and request code 13 is fixed, so all notifications built here share one
     * PendingIntent, and FLAG_UPDATE_CURRENT overwrites its extras with the latest id and flag.
     */
    private fun createDismissPendingIntent(
        context: Context,
        id: Int,
        isTest: Boolean,
    ): PendingIntent {
        val intent =
            Intent(context, NotificationDismissReceiver::class.java).apply {
                putExtra("id", id)
                putExtra("isTest", isTest)
            }
        // getBroadcast returns null only with FLAG_NO_CREATE, which is not passed, so the !! does
        // not throw.
        return PendingIntent.getBroadcast(context, 13, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
    }

    /**
     * The target activity class is taken from AlarmActivityProvider, so every ringing builder
     * opens whatever class it supplies.
     */
    private fun createAlarmIntent(context: Context): Intent = Intent(context, AlarmActivityProvider.INSTANCE.activityClass)
}
