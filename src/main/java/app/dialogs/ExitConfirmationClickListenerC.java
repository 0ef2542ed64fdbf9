/*
 * Sends a click on its view into ExitConfirmationDialogActivity.onConfirmClick, with the activity
 * given at construction and the clicked view, and returns nothing.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.ExitConfirmationDialogActivity;

public final class ExitConfirmationClickListenerC implements View.OnClickListener {
    public final ExitConfirmationDialogActivity activity;
    
    public ExitConfirmationClickListenerC(final ExitConfirmationDialogActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        ExitConfirmationDialogActivity.onConfirmClick(this.activity, view);
    }
}
