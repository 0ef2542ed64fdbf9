/*
 * Sends a click on its view into RateDialogActivity.noThanksClickHandler, with the captured
 * activity and the clicked view; only the target handler differs from its siblings.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.RateDialogActivity;

public final class RateClickListenerB implements View.OnClickListener {
    public final RateDialogActivity activity;
    
    public RateClickListenerB(final RateDialogActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        RateDialogActivity.noThanksClickHandler(this.activity, view);
    }
}
