/*
 * Stateless Function0 that returns whatever createViewModelFactoryStatic builds, on each invoke.
 */
package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity;

public final class PickerDefaultsAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return RingtonePickerActivity.createViewModelFactoryStatic();
    }
}
