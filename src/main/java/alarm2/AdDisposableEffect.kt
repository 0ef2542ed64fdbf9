package alarm2

import com.google.android.gms.ads.nativead.NativeAd
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * Disposable effect that cleans up ad resources.
 * Destroys both the shown and the pending ad.
 */
internal class AdDisposableEffect(
    private val disposed: MutableState<Boolean>,
    private val loadedAd: MutableState<NativeAd?>,
    private val pendingAd: MutableState<NativeAd?>,
) : DisposableEffectResult {
    /**
     * disposed is set first so a load callback that arrives later destroys its ad. Otherwise that
     * ad would be stored into cleared state.
     */
    override fun dispose() {
        setDisposed(disposed, true)

        getLoadedAd(loadedAd)?.destroy()
        setLoadedAd(loadedAd, null)

        getPendingAd(pendingAd)?.destroy()
        setPendingAd(pendingAd, null)
    }
}
