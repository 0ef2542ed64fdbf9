package app.asset

import androidx.annotation.DrawableRes
import com.quanobex.moonworshipper.R

/**
 * Still pictures of the app's mascots.
 */
enum class ImageAsset(@DrawableRes val imageRes: Int) {
    MoonBase(R.drawable.moon_base),
    SunSmiling(R.drawable.sun_smiling),
}
