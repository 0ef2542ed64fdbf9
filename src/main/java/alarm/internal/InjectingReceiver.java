/*
 * Base broadcast receiver that injects its dependencies on the first broadcast, so later
 * broadcasts skip injection. ensureInjected gets a ReceiverInjector from the context and hands it
 * this receiver, cast to AlarmBroadcastReceiver. The volatile flag and the lock limit injection to
 * one pass, even when broadcasts arrive on several threads.
 */
package alarm.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quanobex.moonworshipper.alarm.AlarmBroadcastReceiver;

public abstract class InjectingReceiver extends BroadcastReceiver {

    private volatile boolean injected = false;
    private final Object injectLock = new Object();

    // Injects the receiver's dependencies once, guarded by double-checked locking.
    protected void ensureInjected(Context context) {
        if (injected) return;
        synchronized (injectLock) {
            if (injected) return;

            ReceiverInjector injector = (ReceiverInjector) xo.e_2.a(context);
            AlarmBroadcastReceiver thisReceiver = (AlarmBroadcastReceiver) zo.d_2.a(this);
            injector.inject(thisReceiver);

            // The flag is set only after inject returns, so if inject throws, it stays false and
            // the next broadcast tries again.
            injected = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A subclass that overrides onReceive must call this first, or its fields may still be
        // unset.
        ensureInjected(context);
    }
}
