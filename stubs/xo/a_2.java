// Stands for dagger.hilt.android.internal.managers.ActivityComponentManager: b is
// getSavedStateHandleHolder, n is generatedComponent; a_3 is its ActivityComponentBuilderEntryPoint.
package xo;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public class a_2 extends ActivityComponentManager {
    public a_2(Activity activity) {
        super(activity);
    }

    public final g_2 b() {
        return new g_2(getSavedStateHandleHolder());
    }

    public final Object n() {
        return generatedComponent();
    }

    public interface a_3 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    }
}
