/*
 * Builds two registration-service notifications and returns them without posting. One is a plain
 * titled notice on the min-importance registration channel. The other is an issue notice on the
 * high-importance issue channel, with text that names the app, the error-container colour and a
 * visible time. Both open MainActivity on tap and pick their small icon by flavour. The caller
 * decides when to post them.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import app.util.FlavorSelector
import app.util.ThemeColorUtils
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.MainActivity
import androidx.core.app.NotificationCompat

object RegistrationNotifier {
    /**
     * Title only, with no content text and no time shown.
     */
    @JvmStatic
    fun buildRegistrationNotification(context: Context): Notification =
        NotificationCompat
            .Builder(
                context,
                NotificationChannels.CHANNEL_REGISTRATION_SERVICE,
            ).setVisibility(Notification.VISIBILITY_PUBLIC)
            .setContentTitle(context.getString(R.string.notificationTitle_registration))
            .setShowWhen(false)
            .setColor(ThemeColorUtils.getThemeColor(context, R.color.md_theme_dark_onSecondary))
            .setColorized(true)
            .setSmallIcon(if (FlavorSelector.isWakey) R.drawable.ic_notification else R.drawable.ic_alarm_black_24dp)
            .setContentIntent(PendingIntent.getActivity(context, 10, MainActivity.createIntent(context), PendingIntent.FLAG_IMMUTABLE))
            .build()

    /**
     * Request code 10 is used without FLAG_UPDATE_CURRENT, so a matching existing PendingIntent is
     * reused as it is.
     */
    @JvmStatic
    fun buildRegistrationIssueNotification(context: Context): Notification =
        NotificationCompat
            .Builder(
                context,
                NotificationChannels.CHANNEL_REGISTRATION_SERVICE_ISSUE,
            ).setVisibility(Notification.VISIBILITY_PUBLIC)
            .setContentTitle(context.getString(R.string.notificationTitle_registrationIssue))
            .setContentText(context.getString(R.string.notificationTitle_registrationIssueText, context.getString(R.string.app_name)))
            .setShowWhen(true)
            .setColor(ThemeColorUtils.getThemeColor(context, R.color.md_theme_dark_errorContainer))
            .setColorized(true)
            .setSmallIcon(if (FlavorSelector.isWakey) R.drawable.ic_notification else R.drawable.ic_alarm_black_24dp)
            .setContentIntent(PendingIntent.getActivity(context, 10, MainActivity.createIntent(context), PendingIntent.FLAG_IMMUTABLE))
            .build()
}
