// Stands for dagger.hilt.android.internal.managers.ActivityRetainedComponentManager's entry points
// (b_3 ActivityRetainedComponentBuilderEntryPoint, d_2 ActivityRetainedLifecycleEntryPoint), reached
// through Hilt's public HiltWrapper_ interfaces, as the outer class is package-private.
package xo;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public final class b_2 {
    private b_2() {
    }

    public interface b_3 extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    }

    public interface d_2 extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    }
}
