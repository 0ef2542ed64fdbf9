/*
 * Sends a click on its view into MaxAlarmsDialogActivity.closeOnClick, with the activity captured
 * at construction and the clicked view, and keeps a strong reference to that activity.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.MaxAlarmsDialogActivity;

public final class MaxAlarmsClickListenerA implements View.OnClickListener {
    public final MaxAlarmsDialogActivity activity;
    
    public MaxAlarmsClickListenerA(final MaxAlarmsDialogActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        MaxAlarmsDialogActivity.closeOnClick(this.activity, view);
    }
}
