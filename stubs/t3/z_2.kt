// Stands for androidx.compose.ui.unit.TextUnitKt (getSp).
package t3

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object z_2 {
    @JvmStatic fun f(value: Int): TextUnit = value.sp
}
