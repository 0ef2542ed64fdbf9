/*
 * Captures the activity, a lifecycle owner, a LiveData, a header string, two Function0 callbacks
 * and an int $$dirty. On each two-argument invoke, it forwards them, followed by the arguments
 * cast to j1.t_2 and Integer, to WakeyTimePickerActivity.composeTimeToolbar and returns that
 * result.
 */
package app.dialogs;

import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WakeyTimePickerContentLambda implements Function2 {
    public final WakeyTimePickerActivity activity;
    public final int $$dirty;
    public final Function0 $after;
    public final Function0 $before;
    public final String $headerLabel;
    public final androidx.lifecycle.LifecycleOwner $lifecycleOwner;
    /**
     * Despite its name, $owner holds the LiveData; the lifecycle owner is in $lifecycleOwner.
     */
    public final androidx.lifecycle.LiveData $owner;
    
    public WakeyTimePickerContentLambda(final WakeyTimePickerActivity activity, final androidx.lifecycle.LifecycleOwner $lifecycleOwner, final androidx.lifecycle.LiveData $owner, final String $headerLabel, final Function0 $before, final Function0 $after, final int $$dirty) {
        this.activity = activity;
        this.$lifecycleOwner = $lifecycleOwner;
        this.$owner = $owner;
        this.$headerLabel = $headerLabel;
        this.$before = $before;
        this.$after = $after;
        this.$$dirty = $$dirty;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        // The two Function0 values share a type, so swapping $before and $after would compile but
        // reverse their roles.
        return WakeyTimePickerActivity.composeTimeToolbar(this.activity, this.$lifecycleOwner, this.$owner, this.$headerLabel, this.$before, this.$after, this.$$dirty, (j1.t_2) o, (Integer) o1);
    }
}
