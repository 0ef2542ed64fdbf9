/*
 * Posts and removes a notice on the alarm channel that says an alarm will restart in a given
 * number of seconds. Notices are keyed by the NOTIFICATION_ALARM_RESTART tag plus the alarm id, so
 * each alarm has at most one. cancelAlarmRestart removes exactly the one that showAlarmRestart
 * posted for the same id. A null context makes both calls do nothing.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.util.ThemeColorUtils
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.MainActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

object AlarmRestartNotifier {
    @JvmStatic
    fun showAlarmRestart(
        context: Context?,
        alarmId: Int,
        secondsUntilRestart: Int,
    ) {
        context?.let {
            val notificationManager = NotificationManagerCompat.from(context)
            // Tapping opens MainActivity and clears any activities above an existing instance;
            // auto-cancel then removes the notice.
            val intent =
                Intent(
                    context,
                    MainActivity::class.java,
                ).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION }
            // Request code 10 is fixed and the intent has no action, so all restart notices share
            // one PendingIntent, which FLAG_UPDATE_CURRENT refreshes.
            val pendingIntent = PendingIntent.getActivity(context, 10, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            // secondsUntilRestart fills the message's format argument. Priority 0 is the default
            // and matters only on versions without channels; there the alarm channel's high
            // importance decides.
            val notification =
                NotificationCompat
                    .Builder(context, NotificationChannels.CHANNEL_ALARM)
                    .setVisibility(1)
                    .setContentTitle(context.getString(R.string.alarm_restart_notification_title))
                    .setContentText(
                        context.getString(
                            R.string.alarm_restart_notification_message,
                            secondsUntilRestart,
                        ),
                    ).setPriority(0)
                    .setCategory("status")
                    .setShowWhen(true)
                    .setColor(ThemeColorUtils.getThemeColor(context, R.color.md_theme_dark_onSecondary))
                    .setColorized(true)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build()

            // The tag separates this from other notifications that use the same alarm id as their
            // number, such as the upcoming-alarm notice.
            notificationManager.notify(NOTIFICATION_ALARM_RESTART, alarmId, notification)
        }
    }

    @JvmStatic
    fun cancelAlarmRestart(
        context: Context?,
        alarmId: Int,
    ) {
        context?.let {
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.cancel(NOTIFICATION_ALARM_RESTART, alarmId)
        }
    }

    const val NOTIFICATION_ALARM_RESTART = "alarm_restart"
}
