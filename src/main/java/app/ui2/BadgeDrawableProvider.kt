package app.ui2

import androidx.annotation.DrawableRes
import app.remoteconfig.AppConfig
import com.quanobex.moonworshipper.R

/**
 * Provides the premium header illustration chosen via remote config
 * and falls back to the default one for unknown values.
 */
class BadgeDrawableProvider(
    remoteConfigHolder: AppConfig,
) : BaseRemoteConfigViewModel(remoteConfigHolder) {
    /**
     * Resolves the header illustration on premium.
     */
    @DrawableRes
    fun getAdBasedRingtonesEnabled(): Int {
        // Any unlisted config value falls back to moon_premium. A new image needs both a drawable
        // and a branch here.
        return when (appConfig.premiumCardImage) {
            "moon_premium" -> R.drawable.moon_premium
            "star_rating" -> R.drawable.star_rating
            "moon_content" -> R.drawable.moon_content
            "moon_worried" -> R.drawable.moon_worried
            else -> R.drawable.moon_premium
        }
    }

}
