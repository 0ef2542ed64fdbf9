// Stands for androidx.compose.material.icons.filled.MenuKt: the navigation-drawer icon.
package c1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.ui.graphics.vector.ImageVector

object k_2 {
    @JvmStatic fun a(icons: Icons.Filled): ImageVector = icons.Menu
}
