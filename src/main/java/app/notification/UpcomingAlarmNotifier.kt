/*
 * Posts and removes the notice for the next scheduled alarm on the upcoming-alarm channel, using
 * the alarm id as an untagged notification id. The title changes when the alarm is snoozed. The
 * text joins the day and time of the alarm's timestamp with its label, and a dismiss action
 * broadcasts a pre-dismiss intent for that alarm. cancelUpcomingAlarm must be given the same id to
 * remove it. A null context makes either call do nothing.
 */
package app.notification

import androidx.core.app.NotificationManagerCompat
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import app.alarm6.AlarmIntentFactory
import app.log.Logger
import app.time.TimeUtils
import app.util.ThemeColorUtils
import app.util.TimeFormats
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.MainActivity
import com.xo.pixels.alarm.data.entity.AlarmEntity
import androidx.core.app.NotificationCompat

object UpcomingAlarmNotifier {
    @JvmStatic
    fun showUpcomingAlarm(
        context: Context?,
        alarm: AlarmEntity,
        timeFormatOverride: String,
    ) {
        // Logging happens before the context check, so a call with a null context is still logged.
        Logger.log("UpcomingAlarmNotification.notify - alarm: $alarm, timeFormatOverride: $timeFormatOverride")
        context?.let {
            val notificationManager = NotificationManagerCompat.from(context)
            val id = alarm.id
            val timestamp = alarm.timestamp

            // The text is the day and time plus " · label" when a label exists; a label "Work"
            // gives "<day time> · Work". The label is also set as sub text below. The dismiss
            // action uses request code 18 with FLAG_UPDATE_CURRENT, so a matching PendingIntent
            // takes this call's extras.
            val builder =
                NotificationCompat
                    .Builder(
                        context,
                        NotificationChannels.CHANNEL_UPCOMING_ALARM,
                    ).setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setContentTitle(
                        if (alarm.isSnoozed) {
                            // Chosen when alarm.isSnoozed is true, so the timestamp shown is then
                            // the snoozed ring time.
                            context.getString(R.string.notificationTitle_nextAlarmSnoozed)
                        } else {
                            context.getString(R.string.notificationTitle_nextAlarm)
                        },
                    ).setContentText(
                        TimeUtils.formatDayAndTime(
                            timestamp,
                            TimeFormats.formatTime(timestamp, timeFormatOverride),
                        ) + (if (alarm.label.isNullOrEmpty()) "" else " · " + alarm.label),
                    ).setShowWhen(false)
                    .setColor(
                        ThemeColorUtils.getThemeColor(context, R.color.md_theme_dark_onSecondary),
                    ).setColorized(true)
                    .setSmallIcon(R.drawable.ic_alarm_black_24dp)
                    .addAction(
                        0,
                        context.getString(R.string.alarmAction_dismiss),
                        PendingIntent.getBroadcast(
                            context,
                            18,
                            AlarmIntentFactory.createPreDismissAlarmIntent(context, id),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        ),
                    ).setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            10,
                            MainActivity.createIntent(context),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        ),
                    )

            // The sub text is added only for a label that is neither null nor empty.
            if (!alarm.label.isNullOrEmpty()) {
                builder.setSubText(alarm.label)
            }

            // Reposting with the same alarm id replaces the earlier notice, which keeps one
            // upcoming notice per alarm.
            notificationManager.notify(id, builder.build())
        }
    }

    @JvmStatic
    fun cancelUpcomingAlarm(
        context: Context?,
        nextAlarmId: Int,
    ) {
        // Removes only an untagged notification with this id; tagged notices for the same alarm
        // are not affected.
        context?.let { NotificationManagerCompat.from(context).cancel(nextAlarmId) }
    }
}
