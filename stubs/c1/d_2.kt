// Stands for androidx.compose.material.icons.filled.CheckKt: the set-time button's icon.
package c1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmStatic fun a(icons: Icons.Filled): ImageVector = icons.Check
}
