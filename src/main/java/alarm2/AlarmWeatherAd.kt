/*
 * Shows a native ad on the alarm weather screen unless the user is premium or remote config or the
 * caller turns it off. One composable keeps the current ad, an ad that arrived late, loading and
 * fallback flags, and a reload counter. Several effects drive these: a premium change tears the
 * state down or resets it, and a refresh timer or the SDK becoming ready bumps the counter. The
 * load effect then either promotes the late ad or starts a waterfall load that races a timeout.
 * Nothing is drawn until an ad is held, and the view is recolored whenever the theme or the ad
 * changes.
 */
package alarm2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ads2.AdsInitializer
import app.ads2.AdWaterfall3
import alarm.ads.NativeAdRefreshEffectWithDefaults
import com.google.android.gms.ads.nativead.NativeAd
import com.quanobex.moonworshipper.App
import logging.Logger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.ads.WeatherNativeAdView

@Composable
fun AlarmScreenWeatherAd(
    darkTheme: Boolean = false,
    showAd: Boolean = false,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val app = remember { App.get(context) }
    val isPremium by app.premium.collectAsStateWithLifecycle()

    var nativeAd by remember { mutableStateOf<NativeAd?>(null) }
    // Ad that finished loading while nothing was waiting for it
    var pendingAd by remember { mutableStateOf<NativeAd?>(null) }
    var isLoading by remember { mutableStateOf(true) }
    // Gates the load callbacks, so a result that arrives after premium or after leaving
    // composition is destroyed instead of being stored.
    var isDisposed by remember { mutableStateOf(false) }
    var showFallback by remember { mutableStateOf(false) }
    // Set by the AndroidView factory so that effects can recolor the live view; it stays null
    // until the first ad is rendered.
    var adView by remember { mutableStateOf<WeatherNativeAdView?>(null) }
    // Incremented to trigger a new ad load
    var reloadTrigger by remember { mutableStateOf(0) }

    val adsEnabled = app.remoteConfigHolder.showAlarmWeatherNativeAd
    // Loading checks only adsEnabled, while refresh and drawing also need showAd, so an ad can
    // load while it is hidden.
    val shouldShowAds = adsEnabled && showAd
    val placement = "AlarmWeather"
    val loadTimeoutMs = 10000L

    // onDispose runs both on leaving composition and before each rerun on a premium change, so
    // both ads are destroyed in either case before the body resets the flags.
    DisposableEffect(isPremium) {
        if (isPremium) {
            isDisposed = true
            nativeAd?.destroy()
            nativeAd = null
            pendingAd?.destroy()
            pendingAd = null
            isLoading = false
            showFallback = false
        } else {
            isDisposed = false
            isLoading = true
            showFallback = false
        }
        onDispose {
            isDisposed = true
            nativeAd?.destroy()
            nativeAd = null
            pendingAd?.destroy()
            pendingAd = null
        }
    }

    // The lambda only bumps reloadTrigger, which restarts the load effect keyed on it.
    NativeAdRefreshEffectWithDefaults(
        nativeAd != null,
        showFallback,
        app.remoteConfigHolder.nativeAdRefreshIntervalSeconds,
        !isPremium && shouldShowAds
    ) {
        reloadTrigger++
    }

    val sdkReady by AdsInitializer.initializedReadOnly.collectAsStateWithLifecycle()

    LaunchedEffect(sdkReady) {
        // Because && binds tighter than ||, this retries when the fallback is up, or when no ad is
        // held and no load is running.
        if (!isPremium && adsEnabled && sdkReady && (showFallback || nativeAd == null && !isLoading)) {
            Logger.log("AlarmWeatherAd: SDK just became ready, immediately retrying ad load")
            reloadTrigger++
        }
    }

    LaunchedEffect(pendingAd) {
        if (!isPremium && pendingAd != null) {
            // A late ad replaces the screen content at once only when nothing useful is shown;
            // otherwise the next reload picks it up instead of fetching.
            if (nativeAd == null || showFallback) {
                val pending = pendingAd ?: return@LaunchedEffect
                Logger.log("AlarmWeatherAd: Using pending ad immediately (was showing fallback or no ad)")
                pendingAd = null
                nativeAd?.destroy()
                nativeAd = pending
                isLoading = false
                showFallback = false
                adView?.applyTheme(darkTheme)
            }
        }
    }

    // A restart cancels the previous run, including its timeout job.
    LaunchedEffect(isPremium, adsEnabled, reloadTrigger) {
        // Only the remote-config switch clears ads here, because premium cleanup is done by the
        // DisposableEffect above.
        if (isPremium || isDisposed || !adsEnabled) {
            if (!adsEnabled) {
                nativeAd?.destroy()
                nativeAd = null
                pendingAd?.destroy()
                pendingAd = null
                isLoading = false
                showFallback = true
            }
            return@LaunchedEffect
        }
        val pending = pendingAd
        if (pending != null) {
            Logger.log("AlarmWeatherAd: Using pending ad for refresh")
            pendingAd = null
            nativeAd?.destroy()
            nativeAd = pending
            isLoading = false
            showFallback = false
            adView?.applyTheme(darkTheme)
            return@LaunchedEffect
        }
        isLoading = true
        showFallback = false
        var adLoaded = false
        val previousAd = nativeAd
        // On the first load nothing is kept; on refreshes the old ad stays until the new one arrives
        if (reloadTrigger == 0) {
            previousAd?.destroy()
            nativeAd = null
        }
        coroutineScope {
            // If a refresh times out, for example 10000 ms pass while previousAd is still shown,
            // isLoading becomes false and showFallback stays false, so the old ad remains visible.
            val timeoutJob = launch {
                delay(loadTimeoutMs)
                if (!adLoaded && isLoading) {
                    Logger.log("AlarmWeatherAd: Ad load timed out after ${loadTimeoutMs}ms (including SDK init time)")
                    isLoading = false
                    if (nativeAd == null) {
                        showFallback = true
                    }
                }
            }
            AdWaterfall3.loadNativeImage(
                context,
                { loadedAd ->
                    if (isDisposed) {
                        Logger.log("AlarmWeatherAd: Ad loaded but disposed, destroying")
                        loadedAd.destroy()
                    } else {
                        // Marking the load as done and cancelling the timeout keeps the timeout
                        // from overriding this result.
                        adLoaded = true
                        timeoutJob.cancel()
                        // isLoading is already false only if the timeout fired first, so the ad is
                        // parked in pendingAd, and the pending effect shows it right away if the
                        // fallback is up.
                        if (isLoading) {
                            previousAd?.destroy()
                            Logger.log("AlarmWeatherAd: Ad loaded successfully")
                            nativeAd = loadedAd
                            isLoading = false
                            showFallback = false
                            adView?.applyTheme(darkTheme)
                        } else {
                            Logger.log("AlarmWeatherAd: Ad loaded after timeout, saving as pending")
                            pendingAd = loadedAd
                        }
                    }
                },
                {
                    Logger.log("AlarmWeatherAd: Ad load failed")
                    if (!isDisposed) {
                        adLoaded = true
                        timeoutJob.cancel()
                        isLoading = false
                        // A failed refresh leaves the old ad visible, and the fallback is shown
                        // only when no ad is held.
                        showFallback = nativeAd == null
                    }
                },
                placement
            )
            // Keeps coroutineScope open until the timeout fires or a callback cancels it, which
            // bounds how long this run is active.
            timeoutJob.join()
        }
    }

    LaunchedEffect(darkTheme, nativeAd) {
        adView?.applyTheme(darkTheme)
    }

    // These early returns draw nothing, but the effects above have already been registered, so
    // loading and refreshing go on.
    if (isPremium) {
        return
    }
    if (!shouldShowAds) {
        return
    }
    if (showFallback && nativeAd == null) {
        return
    }
    if (nativeAd == null) {
        return
    }

    Box(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The factory builds the view once, and update rebinds it to the current ad and reapplies
        // the theme on each recomposition.
        nativeAd?.let { currentAd ->
            AndroidView(
                factory = { ctx ->
                    val view = WeatherNativeAdView(ctx)
                    adView = view
                    view.applyTheme(darkTheme)
                    view
                },
                modifier = Modifier.fillMaxWidth(),
                update = { view ->
                    view.setNativeAd(currentAd)
                    view.applyTheme(darkTheme)
                }
            )
        }
    }
}
