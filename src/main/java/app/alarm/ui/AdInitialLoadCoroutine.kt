/*
 * Runs the first ad request alongside a timer, and whichever settles first sets the card state
 * held in the shared MutableState values. A success that arrives while isLoading is still true
 * installs the ad and caches it in PersistentAdCache. A success that arrives after the timer has
 * cleared isLoading is parked in pendingAd for PersistentAdCard to promote. A failure and a
 * timeout both end in the fallback card.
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
 * Loads the first ad. If no ad arrives within [timeoutMillis], the fallback card is shown;
 * an ad that arrives after the timeout is kept as pending.
 */
internal class AdInitialLoadCoroutine(
    private val context: Context,
    private val timeoutMillis: Long,
    private val isLoading: MutableState<Boolean>,
    private val showFallback: MutableState<Boolean>,
    private val initialLoadDone: MutableState<Boolean>,
    private val isDisposed: MutableState<Boolean>,
    private val currentAd: MutableState<NativeAd?>,
    private val refreshTrigger: MutableState<Int>,
    private val processedTrigger: MutableState<Int>,
    private val pendingAd: MutableState<NativeAd?>,
) {
    /**
     * Either callback sets this flag so a timer that wakes after a result does nothing. The flag
     * is never reset, so each instance serves one request.
     */
    private var completed = false

    suspend fun run() {
        coroutineScope {
            val timeoutJob = launch { runTimeoutCheck() }
            AdWaterfall3.loadNativeImage(
                context,
                { ad: NativeAd -> handleAdLoaded(timeoutJob, ad) },
                { handleLoadFailure(timeoutJob) },
                "MainTop",
            )
            // run suspends until the timer job ends, either because a callback cancels it or
            // because its delay runs out, so the calling effect stays active for the whole
            // request.
            timeoutJob.join()
        }
    }

    private fun handleAdLoaded(job: Job, ad: NativeAd) {
        // When the card is disposed, the ad is destroyed and the method returns without setting
        // completed or cancelling the timer.
        if (isDisposed.value) {
            Logger.log("PersistentAdCard: Ad loaded but composable was disposed, destroying")
            ad.destroy()
            return
        }
        completed = true
        job.cancel()
        // isLoading still being true means neither the timer nor a failure has ended the wait.
        // With timeoutMillis of 10 000, an ad arriving at 12 s finds it false and becomes pending.
        if (isLoading.value) {
            Logger.log("PersistentAdCard: Initial ad loaded successfully, caching")
            currentAd.value = ad
            PersistentAdCache.cachedAd = ad
            PersistentAdCache.lastProcessedTrigger = refreshTrigger.value
            isLoading.value = false
            showFallback.value = false
            initialLoadDone.value = true
            // Both the cache and the local processedTrigger record the current trigger, so the
            // refresh effect does not treat that value as unhandled.
            processedTrigger.value = refreshTrigger.value
        } else {
            Logger.log("PersistentAdCard: Ad loaded after timeout, saving as pending")
            pendingAd.value = ad
        }
    }

    private fun handleLoadFailure(job: Job) {
        Logger.log("PersistentAdCard: Initial ad load failed")
        completed = true
        job.cancel()
        isLoading.value = false
        showFallback.value = true
        initialLoadDone.value = true
    }

    private suspend fun runTimeoutCheck() {
        delay(timeoutMillis)
        if (!completed && isLoading.value) {
            Logger.log("PersistentAdCard: Ad load timed out after ${timeoutMillis}ms (including SDK init time), showing fallback")
            isLoading.value = false
            showFallback.value = true
            initialLoadDone.value = true
        }
    }
}
