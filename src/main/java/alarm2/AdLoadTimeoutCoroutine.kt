package alarm2

import kotlinx.coroutines.delay
import com.google.android.gms.ads.nativead.NativeAd
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import logging.Logger

/**
 * Timeout Coroutine for the actual ad-load request.
 * Started by the loading Coroutine.
 */
internal class AdLoadTimeoutCoroutine(
    private val timeoutMs: Long,
    private val adLoaded: Ref.BooleanRef,
    private val loading: MutableState<Boolean>,
    private val loadedAd: MutableState<NativeAd?>,
    private val fallback: MutableState<Boolean>,
) {

    suspend fun run() {
        // Suspends for timeoutMs before checking.
        delay(timeoutMs)
        // Acts only if no load callback arrived and no one else ended loading.
        if (!adLoaded.element && isLoading(loading)) {
            Logger.log("AlarmTopAdBanner: Ad load timed out after ${timeoutMs}ms (including SDK init time)")
            setLoading(loading, false)

            // Show the fallback when no ad is on screen
            if (getLoadedAd(loadedAd) == null) {
                setFallbackShown(fallback, true)
            }
        }
    }
}
