package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity;

/**
 * Casts each result to ActivityResult and forwards it to dispatchPurchaseResultStatic for the activity.
 */
public final class PickerSelectCallback implements g.b_2 {
    public final RingtonePickerActivity activity;

    public PickerSelectCallback(RingtonePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object value) {
        RingtonePickerActivity.dispatchPurchaseResultStatic(activity, (androidx.activity.result.ActivityResult) value);
    }
}
