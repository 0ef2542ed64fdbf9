/*
 * Runs the first ad request against a timeout. run() launches a timeout job in the caller's scope,
 * calls loadAd with success and failure callbacks, then joins that job, so it stays suspended
 * until a callback cancels the job or its delay ends. Both callbacks set loaded and cancel the
 * job, which keeps the timeout from acting after a result. Whichever clears state.isActive first,
 * the timeout or a callback, decides where a loaded ad goes.
 */
package alarm.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal object InitialLoadCoroutine {
    suspend fun run(
        scope: CoroutineScope,
        loadAd: suspend (Context, (NativeAd) -> Unit, () -> Unit) -> Unit,
        context: Context,
        timeout: Long,
        loaded: Ref.BooleanRef,
        state: NativeAdState,
    ) {
        val timeoutJob =
            scope.launch {
                InitialTimeoutCoroutine.run(timeout, loaded, state)
            }

        loadAd(
            context,
            { ad -> onAdLoaded(state, loaded, timeoutJob, ad) },
            { onAdFailed(state, loaded, timeoutJob) },
        )

        timeoutJob.join()
    }

    private fun handleAdLoaded(
        state: NativeAdState,
        loaded: Ref.BooleanRef,
        timeoutJob: Job,
        ad: NativeAd,
    ) {
        // If isRefreshing is set, the ad is destroyed and nothing else changes, so loaded stays
        // false and run() waits out the full timeout.
        if (state.isRefreshing) {
            state.log("Loaded but disposed, destroying")
            ad.destroy()
            return
        }
        loaded.element = true
        timeoutJob.cancel()

        // isActive still true means the timeout has not fired; once it has, the ad is kept in
        // pendingAd for the composable to pick up.
        if (state.isActive) {
            state.log("Loaded successfully")
            state.currentAd = ad
            state.isActive = false
            state.isLoading = false
            state.isFailed = true
        } else {
            state.log("Loaded after timeout, saving as pending")
            state.pendingAd = ad
        }
    }

    private fun handleAdFailed(
        state: NativeAdState,
        loaded: Ref.BooleanRef,
        timeoutJob: Job,
    ) {
        state.log("Load failed")
        loaded.element = true
        timeoutJob.cancel()
        state.isActive = false
        state.isLoading = true
        state.isFailed = true
    }

    fun onAdLoaded(
        state: NativeAdState,
        loaded: Ref.BooleanRef,
        timeoutJob: Job,
        ad: NativeAd,
    ) = handleAdLoaded(state, loaded, timeoutJob, ad)

    fun onAdFailed(
        state: NativeAdState,
        loaded: Ref.BooleanRef,
        timeoutJob: Job,
    ) = handleAdFailed(state, loaded, timeoutJob)
}
