/*
 * Posts and cancels the wake-up check notice for an alarm on its own channel, keyed by the
 * "wakeupCheck" tag plus the alarm id. The notice has one confirm action, which broadcasts
 * AlarmIntentFactory's dismiss-wakeup-check intent for that alarm. It has no tap intent and is not
 * auto-cancelled. Both calls do nothing when the context is null.
 */
package app.notification

import androidx.core.app.NotificationManagerCompat
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import app.alarm6.AlarmIntentFactory
import app.util.ThemeColorUtils
import com.quanobex.moonworshipper.R
import com.xo.pixels.alarm.data.entity.AlarmEntity
import androidx.core.app.NotificationCompat

object WakeupCheckNotifier {
    @JvmStatic
    fun showWakeupCheck(
        context: Context?,
        alarm: AlarmEntity,
    ) {
        context?.let {
            val notificationManager = NotificationManagerCompat.from(context)
            val id = alarm.id
            // showWhen is on, so the time the check was posted is shown. The confirm action uses
            // request code 2 without FLAG_UPDATE_CURRENT, so a PendingIntent matching an earlier
            // one keeps that one's extras.
            val builder =
                NotificationCompat
                    .Builder(
                        context,
                        NotificationChannels.CHANNEL_WAKEUP_CHECK,
                    ).setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setContentTitle(context.getString(R.string.notificationTitle_wakeupCheck))
                    .setContentText(context.getString(R.string.notificationContent_wakeupCheck))
                    .setShowWhen(true)
                    .setColor(
                        ThemeColorUtils.getThemeColor(
                            context,
                            R.color.md_theme_dark_background,
                        ),
                    ).setColorized(true)
                    .setSmallIcon(R.drawable.ic_alarm_check_24)
                    .addAction(
                        0,
                        context.getString(R.string.notificationAction_wakeupConfirm),
                        PendingIntent.getBroadcast(
                            context,
                            2,
                            AlarmIntentFactory.createDismissWakeupCheckIntent(context, id),
                            PendingIntent.FLAG_IMMUTABLE,
                        ),
                    )
            // The literal "wakeupCheck" tag has to match the one in cancelWakeupCheck exactly, or
            // cancelling misses this notice.
            notificationManager.notify(
                "wakeupCheck",
                id,
                builder.build(),
            )
        }
    }

    @JvmStatic
    fun cancelWakeupCheck(
        context: Context?,
        id: Int,
    ) {
        context?.let {
            // The same tag and alarm id as in showWhakeupCheck are needed here; an untagged cancel
            // with the same id would not remove it.
            NotificationManagerCompat.from(context).cancel("wakeupCheck", id)
        }
    }
}
