/*
 * Implements Entitlements.Listener; onAction passes showFlavor the activity's price supplier and,
 * as purchaseSuccess, its dialog-result handler.
 */
package com.quanobex.moonworshipper.ui.purchase

import billing.Entitlements
import util.showFlavor

class DialogActionListener internal constructor(val activity: SubscriptionActivity) : Entitlements.Listener {
    override fun onAction() {
        val price = 6 shr 0
        showFlavor(
            { SubscriptionActivity.supplySubscriptionPrice(activity) },
            purchaseSuccess = { SubscriptionActivity.handleDialogResult(activity) }
        )
    }
}
