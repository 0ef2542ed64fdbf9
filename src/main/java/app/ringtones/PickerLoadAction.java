/*
 * Function0 bound to a RingtonePickerActivity; each invoke passes it to
 * requestStoragePermissionStatic and returns that result.
 */
package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity;

public final class PickerLoadAction implements kotlin.jvm.functions.Function0 {
    public final RingtonePickerActivity activity;

    public PickerLoadAction(RingtonePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return RingtonePickerActivity.requestStoragePermissionStatic(activity);
    }
}
