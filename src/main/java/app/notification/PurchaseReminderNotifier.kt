/*
 * Posts a subscription prompt on the purchase reminder channel. It does so only in the Wakey
 * flavour, and only for unsubscribed users whose last session and last reminder are both more
 * recent than 30 days ago. After posting it saves the current time as the new reminder timestamp,
 * so each shown reminder starts the window again. The notification id is fixed, so a new prompt
 * replaces the previous one.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import app.alarm.prefs.PurchaseReminderPref
import app.analytics.events.PurchaseSource
import app.util.FlavorSelector
import app.util.ThemeColorUtils
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.util.concurrent.TimeUnit

object PurchaseReminderNotifier {
    @JvmStatic
    fun showPurchaseReminder(context: Context?) {
        if (FlavorSelector.isWakey) {
            context?.let {
                val app = App.from(context)
                // Both stored timestamps have to lie within the last 30 days
                val threshold = System.currentTimeMillis() - RECENT_WINDOW_MILLIS
                val launchedRecently = app.wakeySimplePrefs.lastSessionTimestamp > threshold
                // The !! throws NullPointerException if the stored preference value is null.
                val remindedRecently = app.preferences.get(PurchaseReminderPref()).value!! > threshold
                if (launchedRecently && remindedRecently && !app.isSubscribed()) {
                    val notificationManager = NotificationManagerCompat.from(context)
                    val purchaseIntent =
                        SubscriptionActivity.createIntentWithMessage(context, PurchaseSource.PurchaseTrigger.Notification)
                    // Two PendingIntents wrap the same intent: request code 24 for the buy action
                    // and 10 for a tap on the body.
                    val purchasePendingIntent = PendingIntent.getActivity(context, 24, purchaseIntent, PendingIntent.FLAG_UPDATE_CURRENT)

                    val builder =
                        NotificationCompat
                            .Builder(context, NotificationChannels.CHANNEL_PURCHASE_REMINDER)
                            .setVisibility(Notification.VISIBILITY_PUBLIC)
                            .setSmallIcon(R.drawable.ic_notification)
                            .setColor(ThemeColorUtils.getThemeColor(context, R.color.md_theme_dark_onSecondary))
                            .setContentTitle(context.getString(R.string.dialog_wakeyPurchase_title))
                            .setContentText(context.getString(R.string.dialog_wakeyPurchase_content))
                            .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.dialog_wakeyPurchase_content)))
                            .setContentIntent(PendingIntent.getActivity(context, 10, purchaseIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                            .addAction(0, context.getString(R.string.dialog_inAppPurchase_buyNow), purchasePendingIntent)
                            .setShowWhen(false)
                            .setColorized(true)
                            .setAutoCancel(true)

                    // The fixed id -400 means at most one purchase reminder is shown at a time.
                    notificationManager.notify(PURCHASE_REMINDER_NOTIFICATION_ID, builder.build())

                    // Saved only after posting, so a skipped check leaves the old timestamp in
                    // place.
                    app.preferences.savePreference(PurchaseReminderPref(System.currentTimeMillis()))
                }
            }
        }
    }

    private const val PURCHASE_REMINDER_NOTIFICATION_ID = -400
    /**
     * Thirty days as milliseconds, which is 2,592,000,000, compared with epoch-millisecond
     * timestamps.
     */
    private val RECENT_WINDOW_MILLIS = TimeUnit.DAYS.toMillis(30)
}
