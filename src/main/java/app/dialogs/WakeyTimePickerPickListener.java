/*
 * Listens to the app's TimePicker. Each onTimeChanged call goes to
 * WakeyTimePickerActivity.onPickerTimeChanged with the captured activity, the picker and its two
 * int values unchanged.
 */
package app.dialogs;

import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity;
import com.quanobex.moonworshipper.ui.views.timepicker.TimePicker;

public final class WakeyTimePickerPickListener implements TimePicker.OnTimeChangedListener {
    public final WakeyTimePickerActivity activity;
    
    public WakeyTimePickerPickListener(final WakeyTimePickerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onTimeChanged(final TimePicker timePicker, final int n, final int n2) {
        WakeyTimePickerActivity.onPickerTimeChanged(this.activity, timePicker, n, n2);
    }
}
