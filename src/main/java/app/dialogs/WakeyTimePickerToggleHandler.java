/*
 * Casts its one argument to Boolean and passes it, with the captured activity, to
 * WakeyTimePickerActivity.onDaylightChanged, returning that result; a non-Boolean argument throws
 * ClassCastException.
 */
package app.dialogs;

import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity;

import kotlin.jvm.functions.Function1;

public final class WakeyTimePickerToggleHandler implements Function1 {
    public final WakeyTimePickerActivity activity;
    
    public WakeyTimePickerToggleHandler(final WakeyTimePickerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(final Object o) {
        return WakeyTimePickerActivity.onDaylightChanged(this.activity, (Boolean)o);
    }
}
