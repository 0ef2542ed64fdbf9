// Stands for androidx.compose.ui.graphics.ColorKt (Color of an ARGB long).
package f2

import androidx.compose.ui.graphics.Color

object w1_2 {
    @JvmStatic fun d(argb: Long): Color = Color(argb)
}
