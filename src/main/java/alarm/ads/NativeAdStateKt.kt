/*
 * Binds a native ad to Compose: rememberNativeAdState keeps one NativeAdState per loadAd and
 * drives it with effects. One effect releases the state when disabled and on dispose, one runs the
 * initial load, one promotes a late pendingAd, and one reruns a load each time retryCount rises.
 * When a refresh interval applies, a lifecycle observer starts a NativeAdRefresher on ON_START and
 * pauses it on ON_STOP, and each tick bumps retryCount through requestRefresh.
 */
@file:JvmName("NativeAdStateKt")

package alarm.ads

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope

fun observeNativeAd(
    timeout: Long,
    owner: LifecycleOwner,
    state: NativeAdState,
    scope: DisposableEffectScope,
): DisposableEffectResult = registerLifecycleObserver(timeout, owner, state, scope)

fun onLifecycleEvent(
    refresher: NativeAdRefresher,
    owner: LifecycleOwner,
    event: Lifecycle.Event,
) = handleLifecycleEvent(refresher, owner, event)

fun rememberDisabledCleanup(
    enabled: Boolean,
    state: NativeAdState,
    scope: DisposableEffectScope,
): DisposableEffectResult = disposeIfDisabled(enabled, state, scope)

/**
 * Each call raises retryCount by one, which restarts the retryCount-keyed effect in
 * rememberNativeAdState.
 */
fun requestRefresh(state: NativeAdState) = incrementRefreshCount(state)

/** 为 Composable 创建广告状态管理器。 */
@Composable
fun rememberNativeAdState(
    context: Context,
    enabled: Boolean,
    loadAd: suspend (Context, (NativeAd) -> Unit, () -> Unit) -> Unit,
    tag: String = "NativeAd",
    timeout: Long = 10000L,
    refreshInterval: Long? = 60L,
): NativeAdState {
    val state =
        remember(loadAd) {
            NativeAdState(
                tag = tag,
                loadAd = loadAd,
                timeout = timeout,
            )
        }

    // Keyed on enabled and state: switching enabled off releases the state at once, and the returned
    // effect releases it again on dispose, so release() can run twice.
    DisposableEffect(enabled, state) {
        if (!enabled) {
            state.log("Disabled, cleaning up")
            state.release()
        }

        DisposeCleanupEffect(state)
    }

    // Keyed on state, so this runs once per entry into composition and per new state object;
    // turning enabled on later does not start an initial load here.
    LaunchedEffect(state) {
        if (!enabled) return@LaunchedEffect
        // Every outcome of the initial load (success, failure, timeout) and the pending-ad branch
        // below set isFailed, so once it is set this effect does no more loading.
        if (state.isFailed) return@LaunchedEffect

        val preReadyAd = state.pendingAd
        if (preReadyAd != null) {
            state.log("Using pending ad from previous request")
            state.pendingAd = null
            state.currentAd = preReadyAd
            state.isActive = false
            state.isLoading = false
            state.isFailed = true
            return@LaunchedEffect
        }

        state.log("Initial load")
        // isRefreshing is cleared first, since the load callbacks destroy any ad that arrives
        // while it is set.
        state.isRefreshing = false
        state.isActive = true
        state.isLoading = false

        val loaded = Ref.BooleanRef()
        // coroutineScope keeps this effect suspended until InitialLoadCoroutine's timeout job
        // finishes; leaving composition cancels the effect and that job with it.
        coroutineScope {
            InitialLoadCoroutine.run(
                scope = this,
                loadAd = loadAd,
                context = context,
                timeout = timeout,
                loaded = loaded,
                state = state,
            )
        }
    }

    // A load that missed its timeout leaves its ad in pendingAd; it is swapped in here only when
    // no ad is shown or isLoading is set, otherwise it waits for the next refresh.
    LaunchedEffect(state.pendingAd) {
        if (!enabled) return@LaunchedEffect
        val pendingAd = state.pendingAd ?: return@LaunchedEffect

        if (state.currentAd == null || state.isLoading) {
            state.log("Using pending ad immediately (was showing fallback or no ad)")
            state.pendingAd = null
            val oldAd = state.currentAd
            oldAd?.destroy()
            state.currentAd = pendingAd
            state.isActive = false
            state.isLoading = false
        }
    }

    LaunchedEffect(state.retryCount) {
        // A retryCount of 0 means no refresh has been requested, so nothing runs.
        if (state.retryCount == 0 || !enabled) return@LaunchedEffect
        state.log("Refresh triggered (${state.retryCount})")

        val preReadyAd = state.pendingAd
        // A pending ad from an earlier late load replaces the current ad without a new request;
        // the replaced ad is destroyed.
        if (preReadyAd != null) {
            state.log("Using pending ad for refresh")
            state.pendingAd = null
            val oldAd = state.currentAd
            oldAd?.destroy()
            state.currentAd = preReadyAd
            state.isActive = false
            state.isLoading = false
            return@LaunchedEffect
        }

        state.isRefreshing = false
        state.isActive = true
        state.isLoading = false

        val loaded = Ref.BooleanRef()
        // oldAd is captured before the request, so the refresh callback destroys exactly the ad
        // that was shown when the request started.
        val oldAd = state.currentAd

        coroutineScope {
            RefreshLoadCoroutine.run(
                scope = this,
                loadAd = loadAd,
                context = context,
                timeout = timeout,
                loaded = loaded,
                state = state,
                oldAd = oldAd,
            )
        }
    }

    val shouldRefresh = enabled && TimeoutPolicy.INSTANCE.either(state.currentAd != null, state.isLoading)
    if (refreshInterval != null && shouldRefresh) {
        val lifecycleOwner = LocalLifecycleOwner.current
        val refreshIntervalSeconds =
            TimeoutPolicy.INSTANCE.resolveTimeout(
                state.currentAd != null,
                state.isLoading,
                refreshInterval,
            )
        // The resolved value is read as seconds with a floor of ten: 5 gives 10 000 ms, 60 gives
        // 60 000 ms.
        val intervalMillis = refreshIntervalSeconds.coerceAtLeast(10L) * 1000L

        // A change in owner, interval, shown ad or isLoading disposes the old refresher and
        // observer and builds new ones.
        DisposableEffect(
            lifecycleOwner,
            refreshIntervalSeconds,
            state.currentAd,
            state.isLoading,
        ) {
            val refresher = NativeAdRefresher(intervalMillis) { requestRefresh(state) }
            val lifecycleObserver =
                LifecycleEventObserver { source, event -> onLifecycleEvent(refresher, source, event) }

            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

            // addObserver sends a new observer the events it missed, so when the owner is already
            // STARTED both the observer's ON_START and this check call start().
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(
                    Lifecycle.State.STARTED,
                )
            ) {
                refresher.start()
            }

            DisposableLifecycleEffect(
                owner = lifecycleOwner,
                observer = lifecycleObserver,
                refresher = refresher,
            )
        }
    }

    return state
}

private fun registerLifecycleObserver(
    timeout: Long,
    owner: LifecycleOwner,
    state: NativeAdState,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    // Here timeout goes to NativeAdRefresher as is, with no seconds-to-milliseconds step or
    // ten-second floor as in rememberNativeAdState.
    val refresher = NativeAdRefresher(timeout) { requestRefresh(state) }
    val observer = LifecycleEventObserver { source, event -> onLifecycleEvent(refresher, source, event) }
    owner.lifecycle.addObserver(observer)
    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        refresher.start()
    }
    return DisposableLifecycleEffect(owner, observer, refresher)
}

private fun incrementRefreshCount(state: NativeAdState) {
    state.retryCount += 1
}

private fun handleLifecycleEvent(
    refresher: NativeAdRefresher,
    owner: LifecycleOwner,
    event: Lifecycle.Event,
) {
    when (event) {
        // ON_STOP pauses rather than disposes, so the same refresher can start again on the next
        // ON_START; disposal comes only from DisposableLifecycleEffect.
        Lifecycle.Event.ON_START -> refresher.start()
        Lifecycle.Event.ON_STOP -> refresher.pause()
        else -> Unit
    }
}

private fun disposeIfDisabled(
    enabled: Boolean,
    state: NativeAdState,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    if (!enabled) {
        state.log("Disabled, cleaning up")
        state.release()
    }
    return DisposeCleanupEffect(state)
}
