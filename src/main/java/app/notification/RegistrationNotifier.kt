package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import app.util.FlavorSelector
import app.util.ThemeColorUtils
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.MainActivity
import e4.m_2

/**
 * These builders only create Notification objects and never post them.
 */
object RegistrationNotifier {
    /**
     * Minimum-importance channel with no text body.
     */
    @JvmStatic
    fun buildRegistrationNotification(context: Context): Notification =
        m_2
            .e_2(
                context,
                NotificationChannels.CHANNEL_REGISTRATION_SERVICE,
            ).A(Notification.VISIBILITY_PUBLIC)
            .l(context.getString(R.string.notificationTitle_registration))
            .u(false)
            .h(ThemeColorUtils.getThemeColor(context, R.color.md_theme_dark_onSecondary))
            .i(true)
            .v(if (FlavorSelector.isWakey) R.drawable.ic_notification else R.drawable.ic_alarm_black_24dp)
            .j(PendingIntent.getActivity(context, 10, MainActivity.createIntent(context), PendingIntent.FLAG_IMMUTABLE))
            .b()

    /**
     * Goes to the high-importance issue channel. The app name is substituted into the message.
     */
    @JvmStatic
    fun buildRegistrationIssueNotification(context: Context): Notification =
        m_2
            .e_2(
                context,
                NotificationChannels.CHANNEL_REGISTRATION_SERVICE_ISSUE,
            ).A(Notification.VISIBILITY_PUBLIC)
            .l(context.getString(R.string.notificationTitle_registrationIssue))
            .k(context.getString(R.string.notificationTitle_registrationIssueText, context.getString(R.string.app_name)))
            .u(true)
            .h(ThemeColorUtils.getThemeColor(context, R.color.md_theme_dark_errorContainer))
            .i(true)
            .v(if (FlavorSelector.isWakey) R.drawable.ic_notification else R.drawable.ic_alarm_black_24dp)
            .j(PendingIntent.getActivity(context, 10, MainActivity.createIntent(context), PendingIntent.FLAG_IMMUTABLE))
            .b()
}
