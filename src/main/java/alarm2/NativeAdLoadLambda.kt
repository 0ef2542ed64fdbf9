package alarm2

import ads.AdLoader
import kotlin.jvm.internal.c0_2
import state.LoginState

/**
 * Failure callback; only these four states are captured and passed to
 * AdLoadCoroutine.onLoadFailed.
 */
class NativeAdLoadLambda(
    @JvmField val holder: c0_2,
    @JvmField val adLoader: AdLoader,
    @JvmField val headlineState: LoginState,
    @JvmField val bodyState: LoginState,
    @JvmField val iconState: LoginState,
    @JvmField val priceState: LoginState
) : () -> Any? {

    override fun invoke(): Any? {
        return AdLoadCoroutine.onLoadFailed(holder, adLoader, headlineState, bodyState, iconState, priceState)
    }
}
