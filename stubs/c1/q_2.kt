// Stands for androidx.compose.material.icons.filled.ShoppingCartKt: the purchase-row icon.
package c1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.ui.graphics.vector.ImageVector

object q_2 {
    @JvmStatic fun a(icons: Icons.Filled): ImageVector = icons.ShoppingCart
}
