package alarm2

import com.google.android.gms.ads.nativead.NativeAd
import j1.d1_2
import j1.m2_2

/**
 * Disposable effect that cleans up ad resources.
 * Destroys both the shown and the pending ad.
 */
internal class AdDisposableEffect(
    private val disposed: m2_2<Boolean>,
    private val loadedAd: m2_2<NativeAd?>,
    private val pendingAd: m2_2<NativeAd?>,
) : d1_2 {
    /**
     * disposed is set first so a load callback that arrives later destroys its ad. Otherwise that
     * ad would be stored into cleared state.
     */
    override fun b() {
        setDisposed(disposed, true)

        getLoadedAd(loadedAd)?.destroy()
        setLoadedAd(loadedAd, null)

        getPendingAd(pendingAd)?.destroy()
        setPendingAd(pendingAd, null)
    }
}
