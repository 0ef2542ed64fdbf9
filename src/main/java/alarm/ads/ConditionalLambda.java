package alarm.ads;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class ConditionalLambda implements Function1 {
    public final boolean enabled;
    public final NativeAdState callback;

    public ConditionalLambda(boolean enabled, NativeAdState callback) {
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0) {
        // Both the enabled flag and the callback are fixed at construction; only the DisposableEffectScope changes.
        return NativeAdStateKt.rememberDisabledCleanup(enabled, callback, (DisposableEffectScope) p0);
    }
}
