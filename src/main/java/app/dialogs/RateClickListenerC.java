/*
 * Sends a click on its view into RateDialogActivity.rateClickHandler, passing the activity given
 * at construction and the clicked view, and returns nothing.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.RateDialogActivity;

public final class RateClickListenerC implements View.OnClickListener {
    public final RateDialogActivity activity;
    
    public RateClickListenerC(final RateDialogActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        RateDialogActivity.rateClickHandler(this.activity, view);
    }
}
