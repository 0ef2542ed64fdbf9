/*
 * After timeout ms with no result and isActive still set, clears isActive; isLoading is set only
 * when no current ad exists, so a shown ad stays.
 */
package alarm.ads

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal object RefreshTimeoutCoroutine {
    suspend fun run(
        timeout: Long,
        loaded: Ref.BooleanRef,
        state: NativeAdState,
    ) {
        delay(timeout)
        if (!loaded.element && state.isActive) {
            state.log("Refresh timed out after ${timeout}ms (including SDK init time)")
            state.isActive = false
            if (state.currentAd == null) {
                state.isLoading = true
            }
        }
    }
}
