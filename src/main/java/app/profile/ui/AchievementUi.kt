package app.profile.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One earned achievement as the profile screen lists it; dateUnlocked is the formatted unlock time. */
data class AchievementUi(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val description: String,
    val dateUnlocked: String,
)
