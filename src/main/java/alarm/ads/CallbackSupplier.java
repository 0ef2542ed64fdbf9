package alarm.ads;

import pp.a_2;

public final class CallbackSupplier implements a_2 {
    public final NativeAdState callback;

    public CallbackSupplier(NativeAdState callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Each invoke asks the captured ad state for another refresh.
        return NativeAdStateKt.requestRefresh(callback);
    }
}
