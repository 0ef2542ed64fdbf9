package app.alarm.ui

import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref
import state.LoginState
import tasks.TaskScope

/**
 * Callback invoked with a loaded native ad; forwards it together with the captured
 * reference, scope, ad and UI states to the refresh handler.
 */
class NativeAdBinding(
    @JvmField val reference: Ref.BooleanRef,
    @JvmField val scope: TaskScope,
    @JvmField val nativeAd: NativeAd,
    @JvmField val titleState: LoginState,
    @JvmField val bodyState: LoginState,
    @JvmField val iconState: LoginState,
    @JvmField val ctaState: LoginState,
    @JvmField val priceState: LoginState,
    @JvmField val starsState: LoginState,
    @JvmField val storeState: LoginState
) : Function1<NativeAd?, Any?> {
    /**
     * p1 may be null; it is forwarded unchanged, so handling of a missing ad rests with the
     * handler.
     */
    override fun invoke(p1: NativeAd?): Any? {
        // Both the captured nativeAd and the delivered p1 are passed; the argument order must
        // match the handler's parameters, with p1 last.
        return AdRefreshLoadCoroutine.handleRefreshLoadWrapper(
            reference,
            scope,
            nativeAd,
            titleState,
            bodyState,
            iconState,
            ctaState,
            priceState,
            starsState,
            storeState,
            p1
        )
    }
}
