// Stands for androidx.compose.material.icons.filled.SettingsKt: the settings icon.
package c1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

object p_2 {
    @JvmStatic fun a(icons: Icons.Filled): ImageVector = icons.Settings
}
