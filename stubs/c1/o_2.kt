// Stands for androidx.compose.material.icons.filled.FaceKt: the personality icon.
package c1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.ui.graphics.vector.ImageVector

object o_2 {
    @JvmStatic fun a(icons: Icons.Filled): ImageVector = icons.Face
}
