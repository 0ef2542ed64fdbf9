/*
 * A dialog dismiss listener: whenever the dialog is dismissed, it passes the captured activity and
 * that DialogInterface to SubscriptionActivity.onPurchaseDialogCancel.
 */
package app.purchase.callbacks;

import android.content.DialogInterface;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

public final class SubscriptionDismissListener implements DialogInterface.OnDismissListener {
    public final SubscriptionActivity activity;
    
    public SubscriptionDismissListener(final SubscriptionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        SubscriptionActivity.onPurchaseDialogCancel(this.activity, dialogInterface);
    }
}
