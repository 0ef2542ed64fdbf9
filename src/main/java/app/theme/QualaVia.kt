package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/**
 * The app's Compose theme: `QualaVia { ... }` wraps a screen in MaterialTheme, light or dark as the
 * system is, and the screens read the app font and the text/button colours from here.
 */
object QualaVia {
    /** The Dosis face is not shipped, so the app font is the platform sans-serif. */
    @JvmStatic
    val dosisFontFamily: FontFamily = FontFamily.SansSerif

    @JvmStatic
    val fontFamily: FontFamily get() = dosisFontFamily

    val dosisFontFamilyAlias: FontFamily get() = dosisFontFamily

    // Some callers name the getters: getDosisFontFamily() / getFontFamily().
    @JvmName("dosisFontFamilyOf")
    fun getDosisFontFamily(): FontFamily = dosisFontFamily

    @JvmName("fontFamilyOf")
    fun getFontFamily(): FontFamily = fontFamily

    class Colors(val text: Color, val subtext: Color, val button: Color)

    val colors: Colors
        @Composable get() = MaterialTheme.colorScheme.run { Colors(onSurface, onSurfaceVariant, primary) }

    @Composable
    operator fun invoke(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)
    }

    @Composable
    fun qualaVia(content: @Composable () -> Unit) = invoke(content = content)
}

/** The app font, under the name the list rows use. */
val appFontFamily: FontFamily get() = QualaVia.dosisFontFamily
