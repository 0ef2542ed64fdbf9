/*
 * Builds and posts one notification summarizing the week's snoozes. Its fixed ID means each new
 * summary replaces the previous one.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.MainActivity

private const val WEEKLY_SNOOZE_SUMMARY_ID = -500

/**
 * Posts the week's snooze count on the weekly stats channel; a tap opens the app.
 */
fun showWeeklySnoozeSummary(context: Context, snoozeCount: Int) {
    // Request code 21 with FLAG_UPDATE_CURRENT reuses one PendingIntent across weeks.
    // FLAG_IMMUTABLE is required for this intent on Android 12 and later.
    val open = PendingIntent.getActivity(
        context, 21, Intent(context, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    // getQuantityString picks the plural form by snoozeCount and also passes it as the format
    // argument, so a count of 1 and a count of 3 get different wording.
    val notification = NotificationCompat.Builder(context, NotificationChannels.CHANNEL_WEEKLY_STATS)
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(context.getString(R.string.weekly_summary_title))
        .setContentText(context.resources.getQuantityString(R.plurals.weekly_snooze_summary, snoozeCount, snoozeCount))
        .setContentIntent(open)
        .setAutoCancel(true)
        .build()
    NotificationManagerCompat.from(context).notify(WEEKLY_SNOOZE_SUMMARY_ID, notification)
}
