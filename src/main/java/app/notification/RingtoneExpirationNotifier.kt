/*
 * Shows and cancels a notice that a ringtone is about to expire; tapping it opens
 * AdRingtoneRenewalActivity for that ringtone. The notification id and the request code both come
 * from the hash of the resource name, so notices for different ringtones usually stay apart.
 * cancelRingtoneExpiration needs only the name to compute the same id.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import app.log.Logger
import app.ringtone.ExpiringRingtone
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.ringtones.AdRingtoneRenewalActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

object RingtoneExpirationNotifier {
    fun showRingtoneExpiration(
        context: Context,
        expiringRingtone: ExpiringRingtone,
        ringtoneTitle: String,
    ) {
        Logger.log("Showing expiration notification for ringtone: ${expiringRingtone.resourceName}")

        // The id is -600 minus the name's hash, so hash 1000 gives -1600. Int arithmetic wraps on
        // overflow, and two names with equal hashes share one slot.
        val notificationId = RINGTONE_EXPIRATION_NOTIFICATION_ID - expiringRingtone.resourceName.hashCode()
        val notificationManager = NotificationManagerCompat.from(context)

        val intent = AdRingtoneRenewalActivity.createIntent(context, expiringRingtone.resourceName)
        val hoursUntilExpiration = expiringRingtone.hoursUntilExpiration

        // The request code is hash + 600, for example 1600 for hash 1000, which is the negation of
        // the notification id. It keeps each ringtone's PendingIntent and its resource-name extra
        // apart.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                expiringRingtone.resourceName.hashCode() - RINGTONE_EXPIRATION_NOTIFICATION_ID,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

        // The same message, with the title and hours left, fills both the short text and the
        // expanded big-text style.
        val notification =
            NotificationCompat
                .Builder(context, NotificationChannels.CHANNEL_RINGTONE_EXPIRATION)
                .setSmallIcon(R.drawable.ic_alarm_black_24dp)
                .setContentTitle(context.getString(R.string.notification_ringtone_expiring_title))
                .setContentText(context.getString(R.string.notification_ringtone_expiring_message, ringtoneTitle, hoursUntilExpiration))
                .setStyle(
                    NotificationCompat
                        .BigTextStyle()
                        .bigText(context.getString(R.string.notification_ringtone_expiring_message, ringtoneTitle, hoursUntilExpiration)),
                ).setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(0)
                .build()

        // Posted without a tag, so the hash-based id alone identifies it.
        notificationManager.notify(notificationId, notification)
    }

    fun cancelRingtoneExpiration(
        context: Context,
        resourceName: String,
    ) {
        // This must give the same value as showRingtoneExpiration for the same resource name, or
        // the notice stays.
        val notificationId = RINGTONE_EXPIRATION_NOTIFICATION_ID - resourceName.hashCode()
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(notificationId)
    }

    private const val RINGTONE_EXPIRATION_NOTIFICATION_ID = -600
}
