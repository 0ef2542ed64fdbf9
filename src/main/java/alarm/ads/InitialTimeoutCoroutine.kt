/*
 * Waits timeout ms, then, only if no callback set loaded and isActive is still true, clears
 * isActive and sets isLoading and isFailed.
 */
package alarm.ads

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal object InitialTimeoutCoroutine {
    suspend fun run(
        timeout: Long,
        loaded: Ref.BooleanRef,
        state: NativeAdState,
    ) {
        delay(timeout)
        if (!loaded.element && state.isActive) {
            state.log("Timed out after ${timeout}ms (including SDK init time), showing fallback")
            state.isActive = false
            state.isLoading = true
            state.isFailed = true
        }
    }
}
