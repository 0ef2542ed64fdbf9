/*
 * Zero-argument function object that holds the flag holder, ad loader and four view states, and
 * passes them to AdLoadCoroutine.onLoadFailed when invoked.
 */
package alarm2

import ads.AdLoader
import kotlin.jvm.internal.Ref
import state.LoginState

class NativeAdLoadLambda(
    @JvmField val holder: Ref.BooleanRef,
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
