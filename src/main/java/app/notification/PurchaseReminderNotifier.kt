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
import e4.m_2
import androidx.core.app.NotificationManagerCompat
import java.util.concurrent.TimeUnit

/**
 * Posts only in the Wakey flavor, and only for free users who meet the two recency checks.
 */
object PurchaseReminderNotifier {
    @JvmStatic
    fun showPurchaseReminder(context: Context?) {
        if (FlavorSelector.isWakey) {
            context?.let {
                val app = App.from(context)
                // Both stored timestamps have to lie within the last 30 days
                val threshold = System.currentTimeMillis() - RECENT_WINDOW_MILLIS
                val launchedRecently = app.wakeySimplePrefs.lastSessionTimestamp > threshold
                val remindedRecently = app.preferences.get(PurchaseReminderPref()).value!! > threshold
                // Example: now = 40 days in millis gives a threshold of 10 days. Both stored times
                // must be later than that.
                if (launchedRecently && remindedRecently && !app.isSubscribed()) {
                    val notificationManager = NotificationManagerCompat.from(context)
                    val purchaseIntent =
                        SubscriptionActivity.createIntentWithMessage(context, PurchaseSource.PurchaseTrigger.Notification)
                    // Request code 24 is for the buy-now action. The content tap uses a separate
                    // PendingIntent with request code 10 for the same intent.
                    val purchasePendingIntent = PendingIntent.getActivity(context, 24, purchaseIntent, PendingIntent.FLAG_UPDATE_CURRENT)

                    val builder =
                        m_2
                            .e_2(context, NotificationChannels.CHANNEL_PURCHASE_REMINDER)
                            .A(Notification.VISIBILITY_PUBLIC)
                            .v(R.drawable.ic_notification)
                            .h(ThemeColorUtils.getThemeColor(context, R.color.md_theme_dark_onSecondary))
                            .l(context.getString(R.string.dialog_wakeyPurchase_title))
                            .k(context.getString(R.string.dialog_wakeyPurchase_content))
                            .x(m_2.c_2().h(context.getString(R.string.dialog_wakeyPurchase_content)))
                            .j(PendingIntent.getActivity(context, 10, purchaseIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                            .a(0, context.getString(R.string.dialog_inAppPurchase_buyNow), purchasePendingIntent)
                            .u(false)
                            .i(true)
                            .e(true)

                    notificationManager.notify(PURCHASE_REMINDER_NOTIFICATION_ID, builder.b())

                    // Recorded only after posting. The check at the top reads this value on the
                    // next call.
                    app.preferences.savePreference(PurchaseReminderPref(System.currentTimeMillis()))
                }
            }
        }
    }

    private const val PURCHASE_REMINDER_NOTIFICATION_ID = -400
    /**
     * 30 days = 2,592,000,000 ms, held as a Long.
     */
    private val RECENT_WINDOW_MILLIS = TimeUnit.DAYS.toMillis(30)
}
