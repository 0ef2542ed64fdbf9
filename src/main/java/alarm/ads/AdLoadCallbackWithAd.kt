/*
 * Turns a loaded ad into a call to RefreshLoadCoroutine.onRefreshLoaded, passing the captured
 * state, shared BooleanRef flag, job and captured ad along with the new one.
 */
package alarm.ads

import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Job

/**
 * Native ad refresh load callback.
 */
class AdLoadCallbackWithAd(private val state: NativeAdState, private val loadAdAsync: kotlin.jvm.internal.Ref.BooleanRef, private val requestRefresh: Job, private val nativeAd: NativeAd) : (NativeAd) -> Unit {
    override fun invoke(loadedAd: NativeAd) {
        RefreshLoadCoroutine.onRefreshLoaded(state, loadAdAsync, requestRefresh, nativeAd, loadedAd)
    }
}
