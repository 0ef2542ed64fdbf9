/*
 * Two-argument callback that captures seven values at construction. On each call it forwards them,
 * together with the caller's t_2 and Integer arguments, to
 * NativeAdRefreshEffectKt.refreshEffectWithDefaults.
 */
package alarm.ads;

import j1.t_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FullLambda implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final long timeoutMs;
    public final boolean active;
    public final Function0 content;
    public final int changedFlags;
    public final int stateFlags;

    public FullLambda(boolean enabled, boolean visible, long timeoutMs, boolean active, Function0 content, int changedFlags, int stateFlags) {
        this.enabled = enabled;
        this.visible = visible;
        this.timeoutMs = timeoutMs;
        this.active = active;
        this.content = content;
        this.changedFlags = changedFlags;
        this.stateFlags = stateFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The casts are unchecked, so passing anything other than a t_2 and an Integer throws
        // ClassCastException here.
        return NativeAdRefreshEffectKt.refreshEffectWithDefaults(enabled, visible, timeoutMs, active, content, changedFlags, stateFlags, (t_2) p0, (Integer) p1);
    }
}
