package alarm.ads

import androidx.compose.runtime.Composable

/**
 * Native Ad Refresh Effect
 * 
 * Automatically refreshes native ads at specified intervals while:
 * - Refresh is active
 * - App is in foreground (lifecycle at least STARTED)
 * 
 * @param refreshIntervalSeconds Interval in seconds between refreshes (minimum 10 seconds)
 * @param isActive Whether refresh is active
 * @param onRefresh Callback to trigger ad refresh
 */
@Composable
fun NativeAdRefreshEffect(
    refreshIntervalSeconds: Long,
    isActive: Boolean,
    onRefresh: () -> Unit
) {
    // Returning before the DisposableEffect removes it from composition, so onDispose disposes the
    // refresher. Reactivating builds a new refresher, whose first refresh waits a full interval.
    if (!isActive) return
    
    val lifecycleOwner = androidx.compose.ui.platform.LocalLifecycleOwner.current
    // Use rememberUpdatedState to always invoke the latest onRefresh callback without restarting the effect
    val onRefreshCurrent = androidx.compose.runtime.rememberUpdatedState(onRefresh)
    // For example, 3 becomes 10000 ms and 30 becomes 30000 ms. The effect is keyed on the raw
    // seconds, so changing 3 to 5 still restarts it.
    val refreshInterval = (refreshIntervalSeconds.coerceAtLeast(10) * 1000L) // Minimum 10 seconds
    // The effect restarts only when the lifecycle owner or the interval changes
    androidx.compose.runtime.DisposableEffect(lifecycleOwner, refreshIntervalSeconds) {
            // Use onRefreshCurrent to ensure we always have the latest callback without restarting
            val refresher = NativeAdRefresher(
                intervalMs = refreshInterval,
                onRefresh = { 
                    onRefreshCurrent.value.invoke()
                }
            )
            
            // Observer to track lifecycle events and manage refresher
            val observer = androidx.lifecycle.LifecycleEventObserver { _, event ->
                when (event) {
                    // start() cancels any running job first, so repeated ON_START events never
                    // leave two loops running.
                    androidx.lifecycle.Lifecycle.Event.ON_START -> {
                        // App came to foreground - resume refreshing
                        refresher.start()
                    }
                    // Pausing keeps lastRefreshTime, so the next ON_START waits only for the rest
                    // of the interval.
                    androidx.lifecycle.Lifecycle.Event.ON_STOP -> {
                        // App went to background - pause refreshing
                        refresher.pause()
                    }
                    else -> { /* Ignore other lifecycle events */ }
                }
            }
            
            // Add observer to lifecycle
            lifecycleOwner.lifecycle.addObserver(observer)
            
            // Start refresher immediately if already in foreground
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                // addObserver already replays ON_START to an owner in STARTED state, so this is a
                // second start; start() cancels the first job, leaving one loop.
                refresher.start()
            }
            
            // Cleanup on disposal
            onDispose {
                // Remove observer and stop refresher
                lifecycleOwner.lifecycle.removeObserver(observer)
                // After dispose() the refresher's scope is cancelled and it cannot be restarted; a
                // new one is built if the effect runs again.
                refresher.dispose()
            }
    }
}

/**
 * Convenience wrapper that resolves the refresh interval and whether refreshing is active
 * through [TimeoutPolicy].
 * 
 * @param refreshIntervalSeconds Requested interval, resolved through [TimeoutPolicy]
 * @param isAppInForeground Whether the app is in the foreground (defaults to true)
 * @param onRefresh Callback to trigger ad refresh
 */
@Composable
fun NativeAdRefreshEffectWithDefaults(
    isVisible: Boolean,
    isEnabled: Boolean,
    refreshIntervalSeconds: Long,
    isAppInForeground: Boolean = true,
    onRefresh: () -> Unit
) {
    // The interval that TimeoutPolicy resolves still goes through the 10-second minimum in
    // NativeAdRefreshEffect.
    val refreshInterval = TimeoutPolicy.INSTANCE.resolveTimeout(isVisible, isEnabled, refreshIntervalSeconds)
    // If this becomes false, the running refresher is disposed; if it becomes true again, a new
    // refresher starts.
    val shouldRefresh = isAppInForeground && TimeoutPolicy.INSTANCE.either(isVisible, isEnabled)
    
    NativeAdRefreshEffect(
        refreshIntervalSeconds = refreshInterval,
        isActive = shouldRefresh,
        onRefresh = onRefresh
    )
}
