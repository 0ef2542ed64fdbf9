package app.promo

/**
 * What the in-app promo card (shown where an ad could not load) sells; PromoCardBuilder picks its
 * texts by it. Callers that pass none get the default, removing ads.
 */
sealed class ThemeColors {
    object RemoveAds : ThemeColors()
    object WakeyPurchase : ThemeColors()

    companion object {
        @JvmStatic
        fun getDefault(): ThemeColors = RemoveAds
    }
}
