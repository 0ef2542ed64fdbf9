/*
 * A dialog cancel listener: whenever the dialog is cancelled, it passes the captured activity and
 * that DialogInterface to SubscriptionActivity.onPurchaseDialogDismiss.
 */
package app.purchase.callbacks;

import android.content.DialogInterface;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

public final class SubscriptionCancelListener implements DialogInterface.OnCancelListener {
    public final SubscriptionActivity activity;
    
    public SubscriptionCancelListener(final SubscriptionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        SubscriptionActivity.onPurchaseDialogDismiss(this.activity, dialogInterface);
    }
}
