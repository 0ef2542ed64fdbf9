package alarm.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Periodically invokes [onRefresh] every [intervalMs] while started.
 */
class NativeAdRefresher(private val intervalMs: Long, private val onRefresh: () -> Unit) {
    
    private val scope = CoroutineScope(SupervisorJob())
    private var refreshJob: Job? = null
    /**
     * Set when the refresher is built, so the first start() waits about a full interval before
     * refreshing.
     */
    private var lastRefreshTime = System.currentTimeMillis()
    
    /**
     * Starts the refresh timer.
     * Cancels any existing timer before starting a new one.
     */
    fun start() {
        refreshJob?.cancel()
        
        // Wait for the interval minus time since last refresh,
        // so at least intervalMs passes between refreshes across pause/start
        val timeSinceLastRefresh = System.currentTimeMillis() - lastRefreshTime
        // For example, with an interval of 30000 ms and a pause 12000 ms after the last refresh,
        // the next refresh comes 18000 ms after start. If 40000 ms have passed, it comes at once.
        val delayTime = (intervalMs - timeSinceLastRefresh).coerceAtLeast(0)
        
        Logger.log("NativeAdRefresh: Starting, next refresh in ${delayTime / 1000}s")
        
        refreshJob = scope.launch {
            delay(delayTime)
            while (isActive) {
                Logger.log("NativeAdRefresh: Triggering refresh")
                // Catch any exceptions so one failed refresh doesn't stop the loop
                runCatching {
                    onRefresh()
                }.onFailure { e ->
                    Logger.error(e, "NativeAdRefresh: Error during refresh")
                }
                // Recorded even when onRefresh threw, so a failed refresh still counts toward the
                // interval.
                lastRefreshTime = System.currentTimeMillis()
                delay(intervalMs)
            }
        }
    }
    
    /**
     * Pauses the refresh timer.
     * The timer can be resumed by calling [start] again.
     */
    fun pause() {
        Logger.log("NativeAdRefresh: Paused")
        refreshJob?.cancel()
        refreshJob = null
    }
    
    /**
     * Disposes the refresher and cleans up resources.
     * This should be called during cleanup, not when pausing.
     */
    fun dispose() {
        Logger.log("NativeAdRefresh: Disposed")
        refreshJob?.cancel()
        // Once the scope is cancelled, a later start() launches a job that never runs.
        scope.cancel()
    }
}
