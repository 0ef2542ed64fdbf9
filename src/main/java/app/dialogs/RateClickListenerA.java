/*
 * Sends a click on its view into RateDialogActivity.laterClickHandler, with the activity captured
 * at construction and the clicked view, and stores nothing else.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.RateDialogActivity;

public final class RateClickListenerA implements View.OnClickListener {
    public final RateDialogActivity activity;
    
    public RateClickListenerA(final RateDialogActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        RateDialogActivity.laterClickHandler(this.activity, view);
    }
}
