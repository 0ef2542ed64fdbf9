/*
 * Shows and removes the bedtime reminder for an alarm on the bedtime channel, keyed by the
 * "bedtime" tag plus the alarm id. showBedtime formats the alarm time for both the intent extra
 * and the text. It builds a PendingIntent that opens BedtimeReminderActivity with that time and
 * the alarm id. A full-screen intent is added only when the feature switch and the alarm's own
 * setting are both on. A null context makes either call do nothing.
 */
package app.notification

import androidx.core.app.NotificationManagerCompat
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.util.ThemeColorUtils
import app.ui2.AlarmTimeFormatter
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.features.bedtime_reminder.BedtimeReminderActivity
import com.xo.pixels.alarm.data.entity.AlarmEntity
import alarm.ads.FeatureSettings
import androidx.core.app.NotificationCompat

object BedtimeNotifier {
    @JvmStatic
    fun cancelBedtime(
        context: Context?,
        alarmId: Int,
    ) {
        context?.let { NotificationManagerCompat.from(context).cancel(NOTIFICATION_BEDTIME, alarmId) }
    }

    @JvmStatic
    fun showBedtime(
        context: Context?,
        alarm: AlarmEntity,
        timeFormatOverride: String,
    ) {
        context?.let {
            val notificationManager = NotificationManagerCompat.from(context)
            // The activity gets the same formatted time that the text shows, plus the alarm id.
            // CLEAR_TOP brings back an existing instance and clears what lies above it.
            val intent =
                Intent(context, BedtimeReminderActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION
                    putExtra(
                        "alarmTime",
                        AlarmTimeFormatter.formatAlarmTime(alarm, timeFormatOverride),
                    )
                    putExtra("alarmId", alarm.id)
                }
            // Request code 9 is fixed and the intent has no action, so reminders for different
            // alarms share one PendingIntent. FLAG_UPDATE_CURRENT leaves it with the extras of the
            // most recent call.
            val pendingIntent =
                PendingIntent.getActivity(context, 9, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val builder =
                NotificationCompat
                    .Builder(
                        context,
                        NotificationChannels.CHANNEL_BEDTIME,
                    ).setVisibility(1)
                    .setContentTitle(context.getString(R.string.bedtime_title))
                    .setContentText(
                        context.getString(
                            R.string.bedtime_label,
                            AlarmTimeFormatter.formatAlarmTime(alarm, timeFormatOverride),
                        ),
                    ).setPriority(1)
                    .setCategory("alarm")
                    .setShowWhen(false)
                    .setColor(ThemeColorUtils.getThemeColor(context, R.color.md_theme_dark_background))
                    .setColorized(true)
                    .setSmallIcon(R.drawable.ic_nightstand_white)
                    .setAutoCancel(true)

            // The label appears as sub text only when it is neither null nor empty.
            if (!alarm.label.isNullOrEmpty()) {
                builder.setSubText(alarm.label)
            }

            // Both the global config switch and the per-alarm flag must be true; otherwise the
            // reminder is posted as an ordinary notification.
            val useFullscreen =
                FeatureSettings.INSTANCE.fullscreenBedtimeConfig.isEnabled && alarm.isFullscreenBedtimeReminder
            if (useFullscreen) {
                builder.setFullScreenIntent(pendingIntent, true)
            }

            // Reposting for the same alarm replaces the earlier reminder, because tag and id are
            // the same.
            notificationManager.notify(NOTIFICATION_BEDTIME, alarm.id, builder.build())
        }
    }

    const val NOTIFICATION_BEDTIME = "bedtime"
}
