package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.TimePickerDialogActivity;

/**
 * Keeps a strong reference to the activity; every click goes to handleSetClick with the
 * clicked view.
 */
public final class TimePickerClickListenerC implements View.OnClickListener {
    public final TimePickerDialogActivity activity;
    
    public TimePickerClickListenerC(final TimePickerDialogActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        TimePickerDialogActivity.handleSetClick(this.activity, view);
    }
}
