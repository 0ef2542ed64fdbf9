/*
 * Zero-argument function object that holds the flag holder, ad loader and four view states, and
 * passes them to AdLoadCoroutineAlt.onAdFailed when invoked.
 */
package alarm2

import ads.AdLoader
import kotlin.jvm.internal.Ref
import state.LoginState

class NativeAdLoadLambdaAlt(
    @JvmField val holder: Ref.BooleanRef,
    @JvmField val adLoader: AdLoader,
    @JvmField val headlineState: LoginState,
    @JvmField val bodyState: LoginState,
    @JvmField val iconState: LoginState,
    @JvmField val priceState: LoginState
) : () -> Any? {

    override fun invoke(): Any? {
        return AdLoadCoroutineAlt.onAdFailed(holder, adLoader, headlineState, bodyState, iconState, priceState)
    }
}
