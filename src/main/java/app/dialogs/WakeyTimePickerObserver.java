/*
 * Implements k0_2: each value received in a() is cast to Boolean and passed with the captured m2_2
 * state to WakeyTimePickerActivity.setStateValue.
 */
package app.dialogs;

import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity;

import j1.m2_2;

public final class WakeyTimePickerObserver implements androidx.lifecycle.k0_2 {
    public final m2_2 $state;
    
    public WakeyTimePickerObserver(final m2_2 $state) {
        this.$state = $state;
    }
    
    @Override
    public final void a(final Object o) {
        // A non-Boolean value throws ClassCastException here, before setStateValue runs.
        WakeyTimePickerActivity.setStateValue(this.$state, (Boolean) o);
    }
}
