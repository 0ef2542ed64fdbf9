package app.ads2

/**
 * The ad formats the waterfall loads.
 */
enum class AdType(val displayName: String) {
    BANNER("Banner"),
    INTERSTITIAL("Interstitial"),
    NATIVE_IMAGE("Native image"),
    NATIVE_VIDEO("Native video"),
    REWARDED("Rewarded"),
}
