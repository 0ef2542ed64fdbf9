/*
 * On invoke, casts the single argument to e1_2 and passes it, with the captured LiveData,
 * lifecycle owner and m2_2 state, to WakeyTimePickerActivity.registerLifecycleObserver, returning
 * that method's result.
 */
package app.dialogs;

import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity;

import j1.e1_2;
import j1.m2_2;

import kotlin.jvm.functions.Function1;

public final class WakeyTimePickerStateLambda implements Function1 {
    public final androidx.lifecycle.LifecycleOwner $lifecycleOwner;
    /**
     * Holds the LiveData, not the owner; the owner is kept in $lifecycleOwner.
     */
    public final androidx.lifecycle.LiveData $owner;
    public final m2_2 $state;
    
    public WakeyTimePickerStateLambda(final androidx.lifecycle.LiveData $owner, final androidx.lifecycle.LifecycleOwner $lifecycleOwner, final m2_2 $state) {
        this.$owner = $owner;
        this.$lifecycleOwner = $lifecycleOwner;
        this.$state = $state;
    }
    
    @Override
    public final Object invoke(final Object o) {
        return WakeyTimePickerActivity.registerLifecycleObserver(this.$owner, this.$lifecycleOwner, this.$state, (e1_2)o);
    }
}
