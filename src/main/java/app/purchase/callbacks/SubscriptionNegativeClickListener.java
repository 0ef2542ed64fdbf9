/*
 * Holds no fields; on a click it passes the dialog and button index n unchanged to
 * SubscriptionActivity.dismissDialogStatic.
 */
package app.purchase.callbacks;

import android.content.DialogInterface;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

public final class SubscriptionNegativeClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        SubscriptionActivity.dismissDialogStatic(dialogInterface, n);
    }
}
