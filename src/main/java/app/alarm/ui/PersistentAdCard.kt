/*
 * Hosts the ad card and owns all of its state, coordinating loads through several effects keyed on
 * different values. The ad, trigger and load flags start from PersistentAdCache, so a card that
 * re-enters composition reuses the cached ad instead of requesting a new one. A refresh effect
 * bumps refreshTrigger, and the trigger effect compares it with the cache's lastProcessedTrigger.
 * It then either swaps in a pending ad or starts AdRefreshLoadCoroutine, while a separate
 * first-load effect runs AdInitialLoadCoroutine. Late ads land in pendingAd, and becoming premium
 * clears everything and renders nothing.
 */
package app.alarm.ui

import app.ads2.AdsInitializer
import alarm.ads.NativeAdRefreshEffectWithDefaults
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.alarm8.AlarmListViewModel
import app.ui.ads.NativeAdItemView
import com.google.android.gms.ads.nativead.NativeAd
import com.quanobex.moonworshipper.App
import logging.Logger
import app.promo.ThemeColors

/**
 * Shared by the first load and every refresh; each loader starts its timer just before issuing the
 * request.
 */
private const val AD_LOAD_TIMEOUT_MS = 10_000L

/**
 * Ad card that keeps its native ad across recompositions and loads a new one when the refresh
 * trigger advances. Shows a placeholder during the first load and a promo card when no ad could
 * be loaded. Nothing is shown for premium users.
 */
@Composable
fun PersistentAdCard(
    imageRes: Int,
    mainViewModel: AlarmListViewModel,
    onPremiumClick: () -> Unit = {},
    onRefreshClick: () -> Unit = {},
    isDarkTheme: Boolean = false,
    themeColors: ThemeColors? = null,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val app = remember { App.from(context) }
    val isPremium by app.premium.collectAsStateWithLifecycle()

    // Seeding from the cache drives the flags below. With a cached ad, isLoading starts false and
    // initialLoadDone true, so no placeholder is shown.
    val currentAd = remember { mutableStateOf(PersistentAdCache.cachedAd) }
    val isLoading = remember { mutableStateOf(currentAd.value == null) }
    val isDisposed = remember { mutableStateOf(false) }
    val showFallback = remember { mutableStateOf(false) }
    val adView = remember { mutableStateOf<NativeAdItemView?>(null) }
    val refreshTrigger = remember { mutableStateOf(0) }
    val pendingAd = remember { mutableStateOf<NativeAd?>(null) }

    // The trailing lambda only increments refreshTrigger; the trigger effect below decides whether
    // that leads to a load.
    NativeAdRefreshEffectWithDefaults(
        currentAd.value != null,
        showFallback.value,
        app.remoteConfigHolder.nativeAdRefreshIntervalSeconds,
        !isPremium,
    ) { refreshTrigger.value++ }

    val processedTrigger = remember { mutableStateOf(PersistentAdCache.lastProcessedTrigger) }
    val initialLoadDone = remember { mutableStateOf(PersistentAdCache.cachedAd != null) }
    val sdkReady by AdsInitializer.initializedReadOnly.collectAsStateWithLifecycle()

    LaunchedEffect(sdkReady) {
        // Retries when the SDK reports ready, but only if the card shows the promo or the first
        // load ended without an ad. The retry works by bumping the trigger.
        if (!isPremium && sdkReady && (showFallback.value || currentAd.value == null && initialLoadDone.value)) {
            Logger.log("PersistentAdCard: SDK just became ready, immediately retrying ad load")
            refreshTrigger.value++
        }
    }

    // Because the effect is keyed on isPremium, the returned PersistentAdDisposable runs both when
    // the card leaves composition and whenever isPremium changes. Each time, it destroys any
    // pending ad.
    DisposableEffect(isPremium) {
        if (isPremium) {
            Logger.log("PersistentAdCard: User is premium, cleaning up ad")
            // A load still in flight sees isDisposed and destroys its ad instead of showing it.
            isDisposed.value = true
            PersistentAdCache.clear()
            currentAd.value = null
            pendingAd.value?.destroy()
            pendingAd.value = null
            isLoading.value = false
            showFallback.value = false
            initialLoadDone.value = false
        }
        PersistentAdDisposable(pendingAd)
    }

    // Runs once per entry into composition. With no ad and no finished first load, it starts the
    // initial request. With a cached ad, it only marks the current trigger as processed and ends
    // loading.
    LaunchedEffect(Unit) {
        if (!isPremium && currentAd.value == null && !initialLoadDone.value) {
            val pending = pendingAd.value
            // A pending ad is installed instead of starting a new request.
            if (pending != null) {
                Logger.log("PersistentAdCard: Using pending ad from previous request")
                pendingAd.value = null
                currentAd.value = pending
                PersistentAdCache.cachedAd = pending
                PersistentAdCache.lastProcessedTrigger = refreshTrigger.value
                isLoading.value = false
                showFallback.value = false
                initialLoadDone.value = true
                processedTrigger.value = refreshTrigger.value
                return@LaunchedEffect
            }
            Logger.log("PersistentAdCard: Initial ad load (no cached ad)")
            // isDisposed is cleared because the premium cleanup sets it, and the loader discards
            // ads while it is true.
            isDisposed.value = false
            isLoading.value = true
            showFallback.value = false
            AdInitialLoadCoroutine(
                context,
                AD_LOAD_TIMEOUT_MS,
                isLoading,
                showFallback,
                initialLoadDone,
                isDisposed,
                currentAd,
                refreshTrigger,
                processedTrigger,
                pendingAd,
            ).run()
        } else if (currentAd.value != null) {
            Logger.log("PersistentAdCard: Using cached ad, skipping load")
            PersistentAdCache.lastProcessedTrigger = refreshTrigger.value
            processedTrigger.value = refreshTrigger.value
            isLoading.value = false
            initialLoadDone.value = true
        }
    }

    // Promotes a late ad at once when the card shows nothing or the promo. When a real ad is on
    // screen, the pending ad waits for the next refresh trigger.
    LaunchedEffect(pendingAd.value) {
        if (!isPremium && pendingAd.value != null) {
            if (currentAd.value == null || showFallback.value) {
                val ad = pendingAd.value ?: return@LaunchedEffect
                Logger.log("PersistentAdCard: Using pending ad immediately (was showing fallback or no ad)")
                pendingAd.value = null
                currentAd.value?.destroy()
                currentAd.value = ad
                PersistentAdCache.cachedAd = ad
                isLoading.value = false
                showFallback.value = false
            }
        }
    }

    // A new trigger value restarts this effect and cancels any refresh coroutine still running
    // from the previous value.
    LaunchedEffect(refreshTrigger.value) {
        if (isPremium) {
            return@LaunchedEffect
        }
        // A load happens only for an unprocessed trigger while something is displayed. For
        // example, trigger 3 with lastProcessedTrigger 2 and an ad on screen starts a refresh.
        // Trigger 3 during a first load with no ad and no promo only records 3 as processed.
        if (refreshTrigger.value > PersistentAdCache.lastProcessedTrigger &&
            (currentAd.value != null || showFallback.value)
        ) {
            Logger.log(
                "PersistentAdCard: Refresh triggered (trigger: " + refreshTrigger.value +
                    ", last processed: " + PersistentAdCache.lastProcessedTrigger + ")"
            )
            val pending = pendingAd.value
            if (pending != null) {
                Logger.log("PersistentAdCard: Using pending ad for refresh")
                pendingAd.value = null
                currentAd.value?.destroy()
                currentAd.value = pending
                PersistentAdCache.cachedAd = pending
                PersistentAdCache.lastProcessedTrigger = refreshTrigger.value
                isLoading.value = false
                showFallback.value = false
                processedTrigger.value = refreshTrigger.value
                return@LaunchedEffect
            }
            isDisposed.value = false
            isLoading.value = true
            showFallback.value = false
            // The ad shown now is passed as previousAd so the loader can destroy it once its
            // replacement is installed.
            AdRefreshLoadCoroutine(
                context,
                AD_LOAD_TIMEOUT_MS,
                isLoading,
                currentAd,
                showFallback,
                refreshTrigger,
                processedTrigger,
                currentAd.value,
                isDisposed,
                pendingAd,
            ).run()
        } else {
            if (refreshTrigger.value > PersistentAdCache.lastProcessedTrigger) {
                PersistentAdCache.lastProcessedTrigger = refreshTrigger.value
            }
            processedTrigger.value = refreshTrigger.value
        }
    }

    // Premium returns only after every effect above is registered, so the cleanup and disposal
    // logic still runs while nothing is drawn.
    if (isPremium) {
        return
    }

    // Recolors the existing ad view when the theme flips or a different ad is installed, without
    // recreating the AndroidView.
    LaunchedEffect(isDarkTheme, currentAd.value) {
        adView.value?.applyColors(isDarkTheme)
    }

    Card(
        onClick = {
            if (showFallback.value) {
                onPremiumClick()
            }
        },
        modifier = modifier
            .padding(8.dp)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 96.dp),
        colors = CardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = Color.Unspecified,
        ),
    ) {
        AdCardContent(
            isDarkTheme = isDarkTheme,
            mainViewModel = mainViewModel,
            themeColors = themeColors,
            isLoading = isLoading.value,
            initialLoadDone = initialLoadDone.value,
            currentAd = currentAd.value,
            adView = adView,
            showFallback = showFallback.value,
            imageRes = imageRes,
        )
    }
}
