package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity;

/**
 * Casts each result to ActivityResult and routes it to dispatchStoragePermissionResultStatic for the
 * activity.
 */
public final class PickerResultCallback implements g.b_2 {
    public final RingtonePickerActivity activity;

    public PickerResultCallback(RingtonePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object value) {
        RingtonePickerActivity.dispatchStoragePermissionResultStatic(activity, (androidx.activity.result.ActivityResult) value);
    }
}
