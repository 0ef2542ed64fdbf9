/*
 * Function0 bound to a RingtonePickerActivity; each invoke passes it to
 * requestStoragePermissionsStatic and returns that result.
 */
package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity;

public final class PickerStateAction implements kotlin.jvm.functions.Function0 {
    public final RingtonePickerActivity activity;

    public PickerStateAction(RingtonePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return RingtonePickerActivity.requestStoragePermissionsStatic(activity);
    }
}
