/*
 * Sends a click on its view into NotificationPermissionDialogActivity.cancelClickHandler, with the
 * captured activity and the clicked view; it differs from its two siblings only in which static
 * handler it calls.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.NotificationPermissionDialogActivity;

public final class NotificationPermissionClickListenerB implements View.OnClickListener {
    public final NotificationPermissionDialogActivity activity;
    
    public NotificationPermissionClickListenerB(final NotificationPermissionDialogActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        NotificationPermissionDialogActivity.cancelClickHandler(this.activity, view);
    }
}
