// Stands for androidx.compose.foundation.layout.PaddingKt (the $default forms take a mask of defaulted arguments).
package d0

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import j1.isDefault

object a2_2 {
    private fun dp(value: Float, mask: Int, index: Int) = Dp(if (isDefault(mask, index)) 0f else value)

    @JvmStatic fun n(m: Modifier, all: Float) = m.padding(Dp(all))
    @JvmStatic fun o(m: Modifier, horizontal: Float, vertical: Float) = m.padding(Dp(horizontal), Dp(vertical))
    @JvmStatic fun p(m: Modifier, horizontal: Float, vertical: Float, mask: Int, unused: Any?) =
        m.padding(dp(horizontal, mask, 0), dp(vertical, mask, 1))
    @JvmStatic fun r(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, unused: Any?) =
        m.padding(dp(start, mask, 0), dp(top, mask, 1), dp(end, mask, 2), dp(bottom, mask, 3))
}
