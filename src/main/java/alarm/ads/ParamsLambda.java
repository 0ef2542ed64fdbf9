/*
 * Two-argument callback that stores a duration, an enabled flag, a content callback and flags. On
 * each call it passes them with the cast t_2 and Integer arguments to
 * NativeAdRefreshEffectKt.refreshEffect.
 */
package alarm.ads;

import j1.t_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamsLambda implements Function2 {
    public final long duration;
    public final boolean enabled;
    public final Function0 content;
    public final int flags;

    public ParamsLambda(long duration, boolean enabled, Function0 content, int flags) {
        this.duration = duration;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return NativeAdRefreshEffectKt.refreshEffect(duration, enabled, content, flags, (t_2) p0, (Integer) p1);
    }
}
