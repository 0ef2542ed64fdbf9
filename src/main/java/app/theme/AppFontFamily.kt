package app.theme

import androidx.compose.ui.text.font.FontFamily

/** The app font, as the Compose screens import it. */
val appFontFamily: FontFamily get() = QualaVia.dosisFontFamily
