// Stands for androidx.compose.foundation.BackgroundKt (background with its $default mask).
package x

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import j1.isDefault

object j_2 {
    /**
     * Here a null shape gives RectangleShape; the library rejects null.
     */
    @JvmStatic fun b(m: Modifier, color: Color, shape: Shape?, mask: Int, unused: Any?) =
        m.background(color, if (isDefault(mask, 1) || shape == null) RectangleShape else shape)
}
