// Stands for dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.
package xo;

import android.content.Context;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public final class e_2 {
    private e_2() {
    }

    public static Object a(Context context) {
        return BroadcastReceiverComponentManager.generatedComponent(context);
    }
}
