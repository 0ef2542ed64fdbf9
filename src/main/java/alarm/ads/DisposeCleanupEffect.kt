/*
 * On dispose, logs and then calls release() on the given ad state.
 */
package alarm.ads

import androidx.compose.runtime.DisposableEffectResult

class DisposeCleanupEffect(
    private val state: NativeAdState,
) : DisposableEffectResult {
    override fun dispose() {
        state.log("Disposed")
        state.release()
    }
}
