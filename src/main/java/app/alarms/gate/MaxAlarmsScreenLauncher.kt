/*
 * Picks the screen shown when the alarm limit is hit from the remote-config wall type. The exact
 * string "hard" opens the subscription screen tagged with the MaximumAlarmCount trigger, and any
 * other value opens the max-alarms dialog.
 */
package app.alarms.gate

import android.content.Context
import app.analytics.events.PurchaseSource.PurchaseTrigger
import app.remoteconfig.AppConfig
import cart.SkuCart
import com.quanobex.moonworshipper.ui.dialogs.MaxAlarmsDialogActivity
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity

class MaxAlarmsScreenLauncher (private val remoteConfigHolder: AppConfig, private val productHolder: SkuCart) {
    fun showMaxAlarmsScreen(context: Context) {
        val maxAlarmsWallType = remoteConfigHolder.maxAlarmsWallType
        // The comparison is case-sensitive, so "Hard" falls through to the dialog.
        if(maxAlarmsWallType == "hard") {
            SubscriptionActivity.createIntentWithMessage(
                context,
                PurchaseTrigger.MaximumAlarmCount
            ).also {
                context.startActivity(it)
            }
            return
        } else {
            MaxAlarmsDialogActivity.createIntent(context).also {
                context.startActivity(it)
            }
        }
    }
}
