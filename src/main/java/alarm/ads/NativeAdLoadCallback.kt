/*
 * Adapts InitialLoadCoroutine.onAdLoaded into a (NativeAd) -> Unit callback, passing the captured
 * state, shared BooleanRef flag and job with each ad it receives.
 */
package alarm.ads

import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Job

/**
 * Native ad load callback.
 */
class NativeAdLoadCallback(private val state: NativeAdState, private val handleError: kotlin.jvm.internal.Ref.BooleanRef, private val scope: Job) : (NativeAd) -> Unit {
    override fun invoke(ad: NativeAd) {
        InitialLoadCoroutine.onAdLoaded(state, handleError, scope, ad)
    }
}
