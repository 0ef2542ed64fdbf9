/*
 * Runs one native-ad request through AdWaterfall3 while AdLoadTimeoutCoroutine races it, and
 * writes the outcome into the Compose states it shares with AlarmScreenTopAdBanner. run launches
 * the timeout job in the given scope, starts the request with a success and a failure callback,
 * then suspends until that job ends. A callback that acts sets adLoaded and cancels the job, so a
 * later timeout does nothing. A success that finds loading already false knows the timeout ran,
 * and parks the ad in pendingAd. Once disposed is true, a success destroys the new ad and a
 * failure changes nothing.
 */
package alarm2

import app.ads2.AdWaterfall3
import android.content.Context
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.android.gms.ads.nativead.NativeAd
import com.xo.pixels.alarm.ui.TinyNativeAdView
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import logging.Logger

/**
 * Coroutine responsible for triggering the actual load request.
 */
internal class AdLoadCoroutine(
    private val context: Context,
    private val tag: String,
    private val timeoutMs: Long,
    private val adLoaded: Ref.BooleanRef,
    private val loading: MutableState<Boolean>,
    private val loadedAd: MutableState<NativeAd?>,
    private val fallback: MutableState<Boolean>,
    private val previousAd: NativeAd?,
    private val show: Boolean,
    private val disposed: MutableState<Boolean>,
    private val bannerView: MutableState<TinyNativeAdView?>,
    private val pendingAd: MutableState<NativeAd?>,
) {

    suspend fun run(scope: CoroutineScope) {
        val timeout: suspend CoroutineScope.() -> Unit = {
            AdLoadTimeoutCoroutine(timeoutMs, adLoaded, loading, loadedAd, fallback).run()
        }
        // The job is launched before the request so both callbacks have a job to cancel; run
        // returns when the delay expires or a callback cancels the job, whichever comes first.
        val job: Job = scope.launch(block = timeout)

        AdWaterfall3.loadNativeImage(
            context,
            { ad: NativeAd ->
                handleLoadSuccess(adLoaded, job, previousAd, show, disposed, loading, loadedAd, fallback, bannerView, pendingAd, ad)
            },
            { handleLoadFailure(adLoaded, job, disposed, loading, loadedAd, fallback) },
            tag
        )

        job.join()
    }

    private fun handleLoadSuccess(
        adLoaded: Ref.BooleanRef,
        job: Job,
        previousAd: NativeAd?,
        show: Boolean,
        disposed: MutableState<Boolean>,
        loading: MutableState<Boolean>,
        loadedAd: MutableState<NativeAd?>,
        fallback: MutableState<Boolean>,
        bannerView: MutableState<TinyNativeAdView?>,
        pendingAd: MutableState<NativeAd?>,
        ad: NativeAd,
    ) {
        when {
            // No composition holds these states any more, so the new ad is destroyed here rather
            // than stored.
            isDisposed(disposed) -> {
                Logger.log("AlarmTopAdBanner: Ad loaded but disposed, destroying")
                ad.destroy()
            }
            else -> {
                adLoaded.element = true
                // Cancelling keeps the timeout from clearing loading or turning on the fallback
                // after a result has arrived.
                job.cancel()

                // If loading is false, the timeout already fired. The ad is then kept as pending
                // and shown by the pending-ad effect, which replaces the previous ad.
                if (isLoading(loading)) {
                    // On a refresh (retryCount above zero) the old ad stayed on screen during the
                    // request, and it is released only now that its replacement is set.
                    previousAd?.destroy()
                    Logger.log("AlarmTopAdBanner: Ad loaded successfully")
                    setLoadedAd(loadedAd, ad)
                    setLoading(loading, false)
                    setFallbackShown(fallback, false)
                    getBannerView(bannerView)?.updateShow(show)
                } else {
                    Logger.log("AlarmTopAdBanner: Ad loaded after timeout, saving as pending")
                    setPendingAd(pendingAd, ad)
                }
            }
        }
    }

    private fun handleLoadFailure(
        adLoaded: Ref.BooleanRef,
        job: Job,
        disposed: MutableState<Boolean>,
        loading: MutableState<Boolean>,
        loadedAd: MutableState<NativeAd?>,
        fallback: MutableState<Boolean>,
    ) {
        Logger.log("AlarmTopAdBanner: Ad load failed")
        if (!isDisposed(disposed)) {
            adLoaded.element = true
            job.cancel()
            setLoading(loading, false)
            // The fallback appears only when nothing is shown: a failed refresh with an ad still
            // loaded keeps that ad and sets fallback to false.
            setFallbackShown(fallback, getLoadedAd(loadedAd) == null)
        }
    }
}
