/*
 * One-argument callback for a DisposableEffectScope: it forwards the captured timeout,
 * LifecycleOwner and NativeAdState with that scope to NativeAdStateKt.observeNativeAd and returns
 * the result.
 */
package alarm.ads;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class LifecycleLambda implements Function1 {
    public final long timeout;
    public final LifecycleOwner owner;
    public final NativeAdState callback;

    public LifecycleLambda(long timeout, LifecycleOwner owner, NativeAdState callback) {
        this.timeout = timeout;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0) {
        return NativeAdStateKt.observeNativeAd(timeout, owner, callback, (DisposableEffectScope) p0);
    }
}
