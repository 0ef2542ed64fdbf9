// Stands for dagger.hilt.android.internal.managers.ServiceComponentManager's
// ServiceComponentBuilderEntryPoint (a_2).
package xo;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public final class h_2 {
    private h_2() {
    }

    public interface a_2 extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    }
}
