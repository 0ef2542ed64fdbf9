// Stands for androidx.compose.material.icons.filled.StarKt: the premium icon.
package c1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

object f_2 {
    @JvmStatic fun a(icons: Icons.Filled): ImageVector = icons.Star
}
