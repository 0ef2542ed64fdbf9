/*
 * A second dismiss listener: on dismissal, it passes the captured activity and the DialogInterface
 * to SubscriptionActivity.onDialogDismiss instead of onPurchaseDialogCancel.
 */
package app.purchase.callbacks;

import android.content.DialogInterface;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

public final class SubscriptionDismissListenerB implements DialogInterface.OnDismissListener {
    public final SubscriptionActivity activity;
    
    public SubscriptionDismissListenerB(final SubscriptionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        SubscriptionActivity.onDialogDismiss(this.activity, dialogInterface);
    }
}
