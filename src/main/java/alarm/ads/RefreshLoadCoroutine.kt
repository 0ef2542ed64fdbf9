/*
 * Runs a refresh request with the same timeout race as the initial load, carrying the ad on screen
 * along as oldAd. run() launches the timeout job, calls loadAd and joins the job, so it returns
 * only after a callback cancels the job or the delay ends. Unlike the initial path, neither
 * callback touches isFailed, and a failure keeps the current ad.
 */
package alarm.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal object RefreshLoadCoroutine {
    suspend fun run(
        scope: CoroutineScope,
        loadAd: suspend (Context, (NativeAd) -> Unit, () -> Unit) -> Unit,
        context: Context,
        timeout: Long,
        loaded: Ref.BooleanRef,
        state: NativeAdState,
        oldAd: NativeAd?,
    ) {
        val timeoutJob = scope.launch {
            RefreshTimeoutCoroutine.run(timeout, loaded, state)
        }

        loadAd(
            context,
            { ad -> onRefreshLoaded(state, loaded, timeoutJob, oldAd, ad) },
            { onRefreshFailed(state, loaded, timeoutJob) },
        )

        timeoutJob.join()
    }

    private fun handleRefreshLoaded(
        state: NativeAdState,
        loaded: Ref.BooleanRef,
        timeoutJob: Job,
        oldAd: NativeAd?,
        ad: NativeAd,
    ) {
        // With isRefreshing set, the new ad is destroyed and loaded stays false, leaving the
        // timeout job to run to its end.
        if (state.isRefreshing) {
            state.log("Refresh loaded but disposed, destroying")
            ad.destroy()
            return
        }
        loaded.element = true
        timeoutJob.cancel()

        if (state.isActive) {
            // The old ad is only destroyed once it is replaced; a pending ad replaces it later.
            oldAd?.destroy()
            state.log("Refresh loaded successfully")
            state.currentAd = ad
            state.isActive = false
            state.isLoading = false
        } else {
            state.log("Refresh loaded after timeout, saving as pending")
            state.pendingAd = ad
        }
    }

    private fun handleRefreshFailed(
        state: NativeAdState,
        loaded: Ref.BooleanRef,
        timeoutJob: Job,
    ) {
        state.log("Refresh failed")
        loaded.element = true
        timeoutJob.cancel()
        state.isActive = false
        // isLoading becomes true only when there is no ad to keep showing; for example, a failed
        // refresh over a shown ad leaves isLoading false.
        state.isLoading = (state.currentAd == null)
    }

    fun onRefreshLoaded(
        state: NativeAdState,
        loaded: Ref.BooleanRef,
        timeoutJob: Job,
        oldAd: NativeAd?,
        newAd: NativeAd,
    ) = handleRefreshLoaded(state, loaded, timeoutJob, oldAd, newAd)

    fun onRefreshFailed(
        state: NativeAdState,
        loaded: Ref.BooleanRef,
        timeoutJob: Job,
    ) = handleRefreshFailed(state, loaded, timeoutJob)
}
