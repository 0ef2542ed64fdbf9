package app.theme

import androidx.compose.material3.CardColors
import androidx.compose.material3.ColorScheme

/** The alarm-card colours QualaVia provides: an active or inactive alarm, and the power-nap (obbelia) card. */
object QualaViaContent {
    @JvmStatic
    fun getThemeColors(colors: ColorScheme, isActive: Boolean?): CardColors = with(colors) {
        if (isActive == true) CardColors(primaryContainer, onPrimaryContainer, surfaceVariant, onSurfaceVariant)
        else CardColors(surfaceVariant, onSurfaceVariant, surfaceVariant, onSurfaceVariant)
    }

    @JvmStatic
    fun getFallbackColors(colors: ColorScheme): CardColors = with(colors) {
        CardColors(tertiaryContainer, onTertiaryContainer, surfaceVariant, onSurfaceVariant)
    }
}
