/*
 * Function object that holds the ad loader, native ad, media flag, flag holder and six view
 * states, and passes them with the loaded ad to AdLoadCoroutineAlt.onAdLoaded.
 */
package alarm2

import ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref
import state.LoginState

class NativeAdBindLambdaAlt(
    @JvmField val holder: Ref.BooleanRef,
    @JvmField val adLoader: AdLoader,
    @JvmField val nativeAd: NativeAd,
    @JvmField val hasMedia: Boolean,
    @JvmField val headline: LoginState,
    @JvmField val body: LoginState,
    @JvmField val callToAction: LoginState,
    @JvmField val icon: LoginState,
    @JvmField val advertiser: LoginState,
    @JvmField val price: LoginState
) : (Any?) -> Any? {

    /**
     * Casting to NativeAd? lets null through, but a non-null argument of another type throws
     * ClassCastException.
     */
    override fun invoke(loadedAd: Any?): Any? {
        return AdLoadCoroutineAlt.onAdLoaded(holder, adLoader, nativeAd, hasMedia, headline, body, callToAction, icon, advertiser, price, loadedAd as NativeAd?)
    }
}
