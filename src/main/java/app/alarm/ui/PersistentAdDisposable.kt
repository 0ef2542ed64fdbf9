package app.alarm.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.nativead.NativeAd
import logging.Logger

/** Destroys and clears the pending ad when the effect is disposed. */
internal class PersistentAdDisposable(
    private val pendingAd: MutableState<NativeAd?>,
) : DisposableEffectResult {
    /**
     * Only the pending ad is destroyed here. The current ad stays in PersistentAdCache.
     */
    override fun dispose() {
        val ad = pendingAd.value
        ad?.destroy()
        pendingAd.value = null
        Logger.log("PersistentAdCard: DisposableEffect onDispose called (recomposition)")
    }
}
