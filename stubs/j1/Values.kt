// Helpers of the Compose bridge (not a library class): the lowered code passes Compose value classes
// as raw or boxed values and a mask of the arguments left at their defaults.
package j1

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

internal fun isDefault(mask: Int, index: Int) = (mask shr index) and 1 != 0

internal fun modifier(value: Modifier?, mask: Int, index: Int): Modifier =
    if (isDefault(mask, index) || value == null) Modifier else value

internal fun color(value: Any?, mask: Int, index: Int): Color = when {
    isDefault(mask, index) -> Color.Unspecified
    value is Color -> value
    value is Long -> Color(value.toULong())
    else -> Color.Unspecified
}

internal fun textUnit(value: Any?, mask: Int, index: Int): TextUnit =
    if (isDefault(mask, index) || value !is TextUnit) TextUnit.Unspecified else value
