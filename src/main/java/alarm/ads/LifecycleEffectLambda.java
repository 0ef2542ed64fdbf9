/*
 * One-argument callback capturing a timeout, a LifecycleOwner and a c6_2 value; each call casts
 * its argument to e1_2 and passes all four to NativeAdRefreshEffectKt.observeLifecycle.
 */
package alarm.ads;

import androidx.lifecycle.LifecycleOwner;

import j1.c6_2;
import j1.e1_2;

import kotlin.jvm.functions.Function1;

public final class LifecycleEffectLambda implements Function1 {
    public final long timeout;
    public final LifecycleOwner owner;
    public final c6_2 composer;

    public LifecycleEffectLambda(long timeout, LifecycleOwner owner, c6_2 composer) {
        this.timeout = timeout;
        this.owner = owner;
        this.composer = composer;
    }

    @Override
    public final Object invoke(Object p0) {
        return NativeAdRefreshEffectKt.observeLifecycle(timeout, owner, composer, (e1_2) p0);
    }
}
