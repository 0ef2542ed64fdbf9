/*
 * Adapts a g.b_2 callback to MainActivity.onMissingPermissionsResult$lambda$4, binding the
 * activity given at construction so the static handler receives both that activity and each
 * delivered result.
 */
package app.alarm;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public final class MainActivityCallback implements g.b_2 {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object object) {
        // Casts the result to ActivityResult, then hands it to onMissingPermissionsResult$lambda$4.
        MainActivity.onMissingPermissionsResult$lambda$4(activity, (androidx.activity.result.ActivityResult) object);
    }
}
