/*
 * Shows native ads above or below a time picker, depending on adPosition, and keeps them loaded,
 * themed and refreshed while the lifecycle owner is running. Views and containers are fetched
 * through the supplied lambdas each time they are needed, and each may be null. Each side tracks a
 * shown ad, a late pending ad, an in-window flag and a failed flag. loadAd races the AdWaterfall3
 * callbacks against a 10-second timeout coroutine, and a result that arrives after the window is
 * parked for showPendingAd, which reload and refreshAds call. scheduleRefresh keeps one looping
 * job that calls reload.
 */
package alarm.ads

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads2.AdWaterfall3
import app.logging.Logger
import app.remoteconfig.AdPosition
import com.google.android.gms.ads.nativead.NativeAd
import com.quanobex.moonworshipper.App
import com.xo.pixels.alarm.ui.TinyNativeAdView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TimePickerAdManager(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val adPosition: AdPosition,
    private val getCurrentMode: () -> String,
    private val getIsDarkMode: () -> Boolean,
    private val getBottomAdView: () -> TinyNativeAdView?,
    private val getTopAdView: () -> TinyNativeAdView?,
    private val getBottomContainer: () -> View?,
    private val getTopContainer: () -> View?
) {
    private val app: App = App.from(context)

    /**
     * The ad currently set in each view. It is replaced only by a pending ad in showPendingAd, and
     * freed in destroy.
     */
    private var bottomAd: NativeAd? = null
    private var topAd: NativeAd? = null
    /**
     * Ads that loaded after their timeout. Each side holds at most one; a newer late ad destroys
     * the older one.
     */
    private var pendingBottomAd: NativeAd? = null
    private var pendingTopAd: NativeAd? = null
    /**
     * True while a load is still inside its timeout window. A load that finishes after they clear
     * is kept as pending instead of shown.
     */
    private var bottomLoadPending = false
    private var topLoadPending = false
    /**
     * True when the last attempt for that side ended with nothing to show, through a load failure
     * or a timeout. scheduleRefresh and the refresh loop use it to keep retrying.
     */
    private var bottomFailed = false
    private var topFailed = false
    private val timeoutMillis: Long = 10000L // 10 seconds timeout for TimePicker ads
    private var refreshJob: Job? = null

    private fun loadAd(isTop: Boolean) {
        // Set timeout: if ad loads after this, store as pending
        if (isTop) {
            topLoadPending = true
            topFailed = false
        } else {
            bottomLoadPending = true
            bottomFailed = false
        }

        // Local flag shared by the load callbacks and the timeout coroutine. Once either callback
        // has run, the timeout coroutine changes nothing.
        var loadCompleted = false
        val adTag = if (isTop) "TimePickerTop" else "TimePickerBottom"
        lifecycleOwner.lifecycleScope.launch {
            AdWaterfall3.loadNativeImage(context, onAdLoaded = { ad ->
                loadCompleted = true
                val withinTimeout = if (isTop) topLoadPending else bottomLoadPending
                val adView = if (isTop) getTopAdView() else getBottomAdView()
                val container = if (isTop) getTopContainer() else getBottomContainer()

                if (!withinTimeout) {
                    // Ad loaded after timeout - store as pending
                    Logger.d("TimePicker: ${if (isTop) "Top" else "Bottom"} ad loaded after timeout, saving as pending")
                    // The timeout coroutine has already cleared the in-window flag and may have
                    // hidden the container. The ad is therefore kept for showPendingAd rather than
                    // shown now.
                    if (isTop) {
                        pendingTopAd?.destroy()
                        pendingTopAd = ad
                    } else {
                        pendingBottomAd?.destroy()
                        pendingBottomAd = ad
                    }
                } else {
                    Logger.d("TimePicker: ${if (isTop) "Top" else "Bottom"} ad loaded successfully")
                    if (isTop) {
                        topAd = ad
                        topLoadPending = false
                        topFailed = false
                    } else {
                        bottomAd = ad
                        bottomLoadPending = false
                        bottomFailed = false
                    }

                    if (adView != null) {
                        adView.setNativeAd(ad)
                        applyNativeTheme(adView, isTop)
                        adView.setVisibility(View.VISIBLE)
                    }
                    // The container is made visible even when the ad view is null, so it can show
                    // without an ad inside.
                    container?.setVisibility(View.VISIBLE)
                    scheduleRefresh()
                }
            }, onFailedToLoad = {
                Logger.d("TimePicker: ${if (isTop) "Top" else "Bottom"} ad load failed")
                loadCompleted = true
                val ad = if (isTop) topAd else bottomAd
                val container = if (isTop) getTopContainer() else getBottomContainer()

                if (isTop) {
                    topLoadPending = false
                    // A failure while an older ad is still shown is not marked as failed. The old
                    // ad stays visible, and the container is hidden only when there is no ad at
                    // all.
                    topFailed = ad == null
                } else {
                    bottomLoadPending = false
                    bottomFailed = ad == null
                }

                // Hide if no ad available
                if (ad == null) {
                    container?.setVisibility(View.GONE)
                }
            }, placement = adTag)
        }

        // Timeout handler: after timeoutMillis a still-running load counts as timed out
        lifecycleOwner.lifecycleScope.launch {
            // Example: a load that calls back at 12 s finds the flag already cleared here and
            // becomes pending. One that calls back at 8 s has set loadCompleted, so this check
            // passes over it.
            delay(timeoutMillis)
            val timedOut = if (isTop) topLoadPending else bottomLoadPending
            val container = if (isTop) getTopContainer() else getBottomContainer()

            if (!loadCompleted && timedOut) {
                // Load timed out - hide ad frame if ad hasn't loaded yet
                Logger.d("TimePicker: ${if (isTop) "Top" else "Bottom"} ad load timed out after ${timeoutMillis}ms")
                // Only hide if no ad is showing
                if (isTop) {
                    topLoadPending = false
                    if (topAd == null) {
                        topFailed = true // Mark as failed for retry logic
                        container?.setVisibility(View.GONE)
                    }
                } else {
                    bottomLoadPending = false
                    if (bottomAd == null) {
                        bottomFailed = true // Mark as failed for retry logic
                        container?.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

    /**
     * Only the side named by adPosition counts. With None, or with neither an ad nor a failure,
     * the return below leaves the previous job cancelled and starts none.
     */
    private fun scheduleRefresh() {
        refreshJob?.cancel()

        val adFrequency = app.remoteConfigHolder.nativeAdRefreshIntervalSeconds
        val hasAd = when (adPosition) {
            AdPosition.Top -> topAd != null
            AdPosition.Bottom -> bottomAd != null
            else -> false
        }

        val isFailed = when (adPosition) {
            AdPosition.Top -> topFailed
            AdPosition.Bottom -> bottomFailed
            else -> false
        }

        val shouldSchedule = TimeoutPolicy.INSTANCE.either(hasAd, isFailed)
        if (!shouldSchedule) return

        // Calculate effective timeout based on ad state
        val effectiveTimeoutSeconds = TimeoutPolicy.INSTANCE.resolveTimeout(
            hasAd,
            isFailed,
            adFrequency
        )

        // The loop ends once the owner drops below STARTED, so refreshing stops in the background
        // until reload or a successful load schedules again. Each delay is at least 10 s: a
        // resolved 5 becomes 10000 ms. Each reload calls scheduleRefresh, which cancels this job
        // and starts a new one.
        refreshJob = lifecycleOwner.lifecycleScope.launch {
            while (isActive && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Wait at least 10 seconds between refreshes
                delay(effectiveTimeoutSeconds.coerceAtLeast(10L) * 1000L)
                
                // Reload if: (1) currently failed OR (2) ad exists (can retry)
                val shouldReload = when (adPosition) {
                    AdPosition.Top -> topFailed || topAd != null
                    AdPosition.Bottom -> bottomFailed || bottomAd != null
                    else -> false
                }
                
                if (shouldReload) {
                    Logger.d("TimePicker: Refresh timer triggered, reloading ads")
                    reload()
                }
            }
        }
    }

    private fun applyNativeTheme(nativeAdView: TinyNativeAdView, isTop: Boolean) {
        val currentMode = getCurrentMode()
        // isDarkMode is true in sun mode when getIsDarkMode returns true, and in other modes when
        // it returns false. The first text color is used only in sun mode when isDarkMode is
        // false; the second is used in every other case.
        val isDarkMode = currentMode == "sun" && getIsDarkMode() ||
                        currentMode != "sun" && !getIsDarkMode()
        val textColor = if (currentMode == "sun" && !isDarkMode) {
            Color.parseColor("#1C1B1F")
        } else {
            Color.parseColor("#E6E1E5")
        }

        // Apply theme through the view's message queue
        nativeAdView.post {
            nativeAdView.setSunMode(currentMode == "sun")
            nativeAdView.setTextColor(textColor)
        }
    }

    private fun showPendingAd(isTop: Boolean) {
        val pendingAd = if (isTop) pendingTopAd else pendingBottomAd
        val currentAd = if (isTop) topAd else bottomAd
        val adView = if (isTop) getTopAdView() else getBottomAdView()
        val container = if (isTop) getTopContainer() else getBottomContainer()
        
        // Show pending ad only if:
        // 1. It exists
        // 2. It matches current position (top-top, bottom-bottom)
        // 3. Nothing is currently showing in that position
        val shouldShow = when (adPosition) {
            // A pending ad is used only for the side named by adPosition, and only while that side
            // shows no ad.
            AdPosition.Top -> isTop && currentAd == null
            AdPosition.Bottom -> !isTop && currentAd == null
            else -> false
        }
        
        // If the ad view is null, the pending ad stays stored for a later call.
        if (pendingAd != null && shouldShow && adView != null) {
            Logger.d("TimePicker: Using pending ad (${if (isTop) "top" else "bottom"})")
            
            if (isTop) {
                pendingTopAd = null
                topAd?.destroy()
                topAd = pendingAd
                topFailed = false
            } else {
                pendingBottomAd = null
                bottomAd?.destroy()
                bottomAd = pendingAd
                bottomFailed = false
            }
            
            adView.setNativeAd(pendingAd)
            applyNativeTheme(adView, isTop)
            adView.setVisibility(View.VISIBLE)
            container?.setVisibility(View.VISIBLE)
            scheduleRefresh()
        }
    }

    fun reload() {
        // None hides both containers and starts no load and no refresh timer.
        if (adPosition == AdPosition.None) {
            getBottomContainer()?.setVisibility(View.GONE)
            getTopContainer()?.setVisibility(View.GONE)
            return
        }

        // Try to use pending ads first
        showPendingAd(false) // Bottom
        showPendingAd(true)  // Top
        
        // A fresh load starts only if the active side still has no ad after the pending ad was
        // tried. When an ad is already shown, no new load starts here.
        if (adPosition == AdPosition.Bottom && bottomAd == null) {
            loadAd(false)
        }
        if (adPosition == AdPosition.Top && topAd == null) {
            loadAd(true)
        }
        // Runs even right after loadAd so the timer matches the current state. A successful
        // in-window load calls scheduleRefresh again.
        scheduleRefresh()
    }

    fun applyThemes() {
        getBottomAdView()?.let { applyNativeTheme(it, false) }
        getTopAdView()?.let { applyNativeTheme(it, true) }
    }

    /**
     * Unlike reload, this starts no load and starts a timer only when a pending ad is used.
     */
    fun refreshAds() {
        // Show pending ads that have become available
        showPendingAd(false) // Bottom
        showPendingAd(true)  // Top
    }

    fun destroy() {
        // The refresh timer is cancelled first so no tick calls reload during teardown. The views
        // are released before their ads are destroyed.
        refreshJob?.cancel()
        refreshJob = null
        getBottomAdView()?.release()
        getTopAdView()?.release()
        bottomAd?.destroy()
        topAd?.destroy()
        pendingBottomAd?.destroy()
        pendingTopAd?.destroy()
        bottomAd = null
        topAd = null
        pendingBottomAd = null
        pendingTopAd = null
    }
}
