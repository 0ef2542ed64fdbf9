package app.notification

import androidx.core.app.NotificationManagerCompat
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import app.alarm6.AlarmIntentFactory
import app.util.ThemeColorUtils
import com.quanobex.moonworshipper.R
import com.xo.pixels.alarm.data.entity.AlarmEntity
import e4.m_2

/**
 * Keyed by the literal tag "wakeupCheck" plus the alarm id. Both functions must use the same tag
 * string.
 */
object WakeupCheckNotifier {
    @JvmStatic
    fun showWakeupCheck(
        context: Context?,
        alarm: AlarmEntity,
    ) {
        context?.let {
            val notificationManager = NotificationManagerCompat.from(context)
            val id = alarm.id
            val builder =
                m_2
                    .e_2(
                        context,
                        NotificationChannels.CHANNEL_WAKEUP_CHECK,
                    ).A(Notification.VISIBILITY_PUBLIC)
                    .l(context.getString(R.string.notificationTitle_wakeupCheck))
                    .k(context.getString(R.string.notificationContent_wakeupCheck))
                    .u(true)
                    .h(
                        ThemeColorUtils.getThemeColor(
                            context,
                            R.color.md_theme_dark_background,
                        ),
                    ).i(true)
                    .v(R.drawable.ic_alarm_check_24)
                    .a(
                        0,
                        context.getString(R.string.notificationAction_wakeupConfirm),
                        PendingIntent.getBroadcast(
                            context,
                            2,
                            AlarmIntentFactory.createDismissWakeupCheckIntent(context, id),
                            PendingIntent.FLAG_IMMUTABLE,
                        ),
                    )
            notificationManager.notify(
                "wakeupCheck",
                id,
                builder.b(),
            )
        }
    }

    @JvmStatic
    fun cancelWakeupCheck(
        context: Context?,
        id: Int,
    ) {
        context?.let {
            // The tag must equal the one in showWakeupCheck, or nothing is removed.
            NotificationManagerCompat.from(context).cancel("wakeupCheck", id)
        }
    }
}
