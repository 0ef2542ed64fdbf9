/*
 * Lifecycle observer that hands every event and its owner, together with the NativeAdRefresher
 * given at construction, to NativeAdStateKt.onLifecycleEvent.
 */
package alarm.ads;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StateObserver implements LifecycleEventObserver {
    public final NativeAdRefresher observer;

    public StateObserver(NativeAdRefresher observer) {
        this.observer = observer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        NativeAdStateKt.onLifecycleEvent(observer, owner, event);
    }
}
