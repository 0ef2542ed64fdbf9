// Stands for androidx.compose.foundation.layout.SizeKt (the $default forms take a mask of defaulted arguments).
package d0

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import j1.isDefault

object u2_2 {
    @JvmStatic fun f(m: Modifier, fraction: Float, mask: Int, unused: Any?) = m.fillMaxSize(if (isDefault(mask, 0)) 1f else fraction)
    @JvmStatic fun h(m: Modifier, fraction: Float, mask: Int, unused: Any?) = m.fillMaxWidth(if (isDefault(mask, 0)) 1f else fraction)
    @JvmStatic fun i(m: Modifier, height: Float) = m.height(Dp(height))
    @JvmStatic fun p(m: Modifier, size: Float) = m.size(Dp(size))
    @JvmStatic fun u(m: Modifier, width: Float) = m.width(Dp(width))
    @JvmStatic fun b(m: Modifier, minWidth: Float, minHeight: Float, mask: Int, unused: Any?) =
        m.defaultMinSize(if (isDefault(mask, 0)) Dp.Unspecified else Dp(minWidth), if (isDefault(mask, 1)) Dp.Unspecified else Dp(minHeight))
}
