package app.alarm.ui

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Keeps the home screen's top ad for the process, so a PersistentAdCard that re-enters composition
 * shows it again instead of loading a new one.
 */
internal object PersistentAdCache {
    var cachedAd: NativeAd? = null

    /** The last refresh trigger that a load, failure or timeout has settled. */
    var lastProcessedTrigger: Int = 0

    /** Destroys the cached ad and forgets the triggers (the user went premium). */
    fun clear() {
        cachedAd?.destroy()
        cachedAd = null
        lastProcessedTrigger = 0
    }
}
