/*
 * Zero-argument callback bound to one NativeAdState; each call passes it to
 * NativeAdStateKt.requestRefresh and returns that result unchanged.
 */
package alarm.ads;

import kotlin.jvm.functions.Function0;

public final class CallbackSupplier implements Function0 {
    public final NativeAdState callback;

    public CallbackSupplier(NativeAdState callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        return NativeAdStateKt.requestRefresh(callback);
    }
}
