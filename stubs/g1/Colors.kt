// Helpers of the Compose bridge (not a library class): material3's colour defaults, whose compiled
// names Java cannot call. An unspecified colour keeps the theme's default.
package g1

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import j1.color
import j1.t_2

internal object Colors {
    @JvmStatic
    fun textButtonColors(container: Any?, content: Any?, disabledContainer: Any?, disabledContent: Any?, composer: t_2, mask: Int): ButtonColors {
        lateinit var colors: ButtonColors
        composer.emit {
            colors = ButtonDefaults.textButtonColors(
                color(container, mask, 0), color(content, mask, 1), color(disabledContainer, mask, 2), color(disabledContent, mask, 3),
            )
        }
        return colors
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun topAppBarColors(container: Any?, scrolled: Any?, navigation: Any?, title: Any?, action: Any?, composer: t_2, mask: Int): TopAppBarColors {
        lateinit var colors: TopAppBarColors
        composer.emit {
            colors = TopAppBarDefaults.topAppBarColors(
                color(container, mask, 0), color(scrolled, mask, 1), color(navigation, mask, 2), color(title, mask, 3), color(action, mask, 4),
            )
        }
        return colors
    }
}
