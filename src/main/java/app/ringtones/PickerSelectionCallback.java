package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity;

/**
 * Each delivered value is cast to ActivityResult, then passed to dispatchFileResultStatic.
 */
public final class PickerSelectionCallback implements g.b_2 {
    public final RingtonePickerActivity activity;

    public PickerSelectionCallback(RingtonePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object value) {
        RingtonePickerActivity.dispatchFileResultStatic(activity, (androidx.activity.result.ActivityResult) value);
    }
}
