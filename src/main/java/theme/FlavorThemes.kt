package theme

import app.util.FlavorSelector

// Theme families of the flavors, split as the native ad views pick their colours (Wakey is none).
fun isTintedTheme(): Boolean = FlavorSelector.isScreamingSun
fun isLightTheme(): Boolean = FlavorSelector.isMinimal
fun isBrightTheme(): Boolean = FlavorSelector.isSnoozebot
