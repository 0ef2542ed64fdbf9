/*
 * Dialog button listener that keeps the Context it was built with and, on any button click, hands
 * that Context, the dialog and the button id to PaywallDialogs.onSubscribeClicked.
 */
package app.auth2;

import android.content.Context;
import android.content.DialogInterface;
import com.quanobex.moonworshipper.features.auth.PaywallDialogs;

public final class AuthDialogOkListener implements DialogInterface.OnClickListener {
    public final Context context;

    public AuthDialogOkListener(Context context) {
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        PaywallDialogs.onSubscribeClicked(this.context, dialogInterface, which);
    }
}
