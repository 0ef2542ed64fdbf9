/*
 * Sends a click on its view into MaxAlarmsDialogActivity.openSubscriptionOnClick, with the
 * captured activity and the clicked view; it is otherwise identical to MaxAlarmsClickListenerA.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.MaxAlarmsDialogActivity;

public final class MaxAlarmsClickListenerB implements View.OnClickListener {
    public final MaxAlarmsDialogActivity activity;
    
    public MaxAlarmsClickListenerB(final MaxAlarmsDialogActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        MaxAlarmsDialogActivity.openSubscriptionOnClick(this.activity, view);
    }
}
