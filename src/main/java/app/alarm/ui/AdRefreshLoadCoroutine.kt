/*
 * Runs a replacement ad request against a timer, following the first-load flow but keeping any ad
 * already shown when the request fails or times out. The ad on screen when the refresh began
 * arrives as previousAd and is destroyed only if a new ad takes its place in time. A successful,
 * failed or timed-out request marks the current refreshTrigger as processed in both
 * PersistentAdCache and processedTrigger. That record is what stops the refresh effect from
 * loading again for the same trigger value.
 */
package app.alarm.ui

import app.ads2.AdWaterfall3
import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Loads a replacement ad on refresh. If no ad arrives within [timeoutMillis], the current ad stays
 * (or the fallback card is shown when there is none); an ad that arrives later is kept as pending.
 */
internal class AdRefreshLoadCoroutine(
    private val context: Context,
    private val timeoutMillis: Long,
    private val isLoading: MutableState<Boolean>,
    private val currentAd: MutableState<NativeAd?>,
    private val showFallback: MutableState<Boolean>,
    private val refreshTrigger: MutableState<Int>,
    private val processedTrigger: MutableState<Int>,
    private val previousAd: NativeAd?,
    private val isDisposed: MutableState<Boolean>,
    private val pendingAd: MutableState<NativeAd?>,
) {
    /**
     * Either callback sets this flag so the refresh timer does nothing if it wakes after a result.
     */
    private var completed = false

    suspend fun run() {
        coroutineScope {
            val timeoutJob = launch { runRefreshTimeoutCheck() }
            AdWaterfall3.loadNativeImage(
                context,
                { ad: NativeAd -> handleRefreshAdLoaded(timeoutJob, ad) },
                { handleRefreshLoadFailure(timeoutJob) },
                "MainTop",
            )
            timeoutJob.join()
        }
    }

    private fun handleRefreshAdLoaded(job: Job, ad: NativeAd) {
        if (isDisposed.value) {
            Logger.log("PersistentAdCard: Refresh ad loaded but composable was disposed, destroying")
            ad.destroy()
            return
        }
        completed = true
        job.cancel()
        // previousAd is destroyed before the new ad is swapped in. It is null when the refresh
        // started from the promo card.
        if (isLoading.value) {
            previousAd?.destroy()
            Logger.log("PersistentAdCard: Refresh ad loaded successfully, caching")
            currentAd.value = ad
            PersistentAdCache.cachedAd = ad
            PersistentAdCache.lastProcessedTrigger = refreshTrigger.value
            isLoading.value = false
            showFallback.value = false
            processedTrigger.value = refreshTrigger.value
        } else {
            // The previous ad is still shown; it is destroyed once the pending ad replaces it.
            Logger.log("PersistentAdCard: Refresh ad loaded after timeout, saving as pending")
            pendingAd.value = ad
        }
    }

    private fun handleRefreshLoadFailure(job: Job) {
        Logger.log("PersistentAdCard: Refresh ad load failed")
        completed = true
        job.cancel()
        isLoading.value = false
        // The promo appears only when there is no ad to keep; an existing ad stays on screen after
        // a failed refresh.
        showFallback.value = currentAd.value == null
        PersistentAdCache.lastProcessedTrigger = refreshTrigger.value
        processedTrigger.value = refreshTrigger.value
    }

    private suspend fun runRefreshTimeoutCheck() {
        delay(timeoutMillis)
        if (!completed && isLoading.value) {
            Logger.log("PersistentAdCard: Refresh timed out after ${timeoutMillis}ms (including SDK init time)")
            isLoading.value = false
            // Unlike the first load, a timeout with an ad already shown leaves that ad in place
            // and only ends the loading state.
            if (currentAd.value == null) {
                showFallback.value = true
            }
            PersistentAdCache.lastProcessedTrigger = refreshTrigger.value
            processedTrigger.value = refreshTrigger.value
        }
    }
}
