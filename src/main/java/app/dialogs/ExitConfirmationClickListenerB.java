/*
 * Sends a click on its view into ExitConfirmationDialogActivity.onDismissClick, with the captured
 * activity and the clicked view; it matches its two siblings except for the handler it calls.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.ExitConfirmationDialogActivity;

public final class ExitConfirmationClickListenerB implements View.OnClickListener {
    public final ExitConfirmationDialogActivity activity;
    
    public ExitConfirmationClickListenerB(final ExitConfirmationDialogActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        ExitConfirmationDialogActivity.onDismissClick(this.activity, view);
    }
}
