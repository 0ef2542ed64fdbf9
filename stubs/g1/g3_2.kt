// Stands for androidx.compose.material3.IconKt: Icon(ImageVector) and Icon(Painter).
package g1

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier
import j1.color
import j1.isDefault
import j1.modifier
import j1.t_2

object g3_2 {
    @JvmStatic
    fun e(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: t_2, changed: Int, default: Int) =
        composer.emit {
            Icon(imageVector, contentDescription, modifier(modifier, default, 2), tint(tint, default))
        }

    @JvmStatic
    fun d(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: t_2, changed: Int, default: Int) =
        composer.emit {
            Icon(painter, contentDescription, modifier(modifier, default, 2), tint(tint, default))
        }

    @androidx.compose.runtime.Composable
    private fun tint(tint: Any?, default: Int): Color =
        if (isDefault(default, 3)) LocalContentColor.current else color(tint, default, 3)
}
