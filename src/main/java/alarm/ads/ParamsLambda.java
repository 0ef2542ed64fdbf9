package alarm.ads;

import j1.t_2;

import pp.a_2;
import pp.p_2;

public final class ParamsLambda implements p_2 {
    public final long duration;
    public final boolean enabled;
    public final a_2 content;
    public final int flags;

    public ParamsLambda(long duration, boolean enabled, a_2 content, int flags) {
        this.duration = duration;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The captured arguments let the effect be re-invoked later with a new t_2 and Integer.
        return NativeAdRefreshEffectKt.refreshEffect(duration, enabled, content, flags, (t_2) p0, (Integer) p1);
    }
}
