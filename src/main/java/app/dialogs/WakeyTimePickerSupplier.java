/*
 * Each invoke asks WakeyTimePickerActivity.getSunBackgroundFrom for the captured activity again,
 * since this supplier stores no earlier result.
 */
package app.dialogs;

import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity;

import kotlin.jvm.functions.Function0;

public final class WakeyTimePickerSupplier implements Function0 {
    public final WakeyTimePickerActivity activity;
    
    public WakeyTimePickerSupplier(final WakeyTimePickerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        return WakeyTimePickerActivity.getSunBackgroundFrom(this.activity);
    }
}
