// Stands for androidx.compose.material3.AppBarKt (TopAppBar); its slots are the lowered lambdas
// that take the composer as a j1.t_2.
package g1

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import j1.isDefault
import j1.modifier

object t_2 {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun j(
        title: (j1.t_2, Int) -> Unit, modifier: Modifier?, navigationIcon: ((j1.t_2, Int) -> Unit)?,
        actions: (RowScope.(j1.t_2, Int) -> Unit)?, expandedHeight: Float, windowInsets: WindowInsets?,
        colors: TopAppBarColors?, scrollBehavior: TopAppBarScrollBehavior?, composer: j1.t_2, changed: Int, default: Int,
    ) = composer.emit {
        // The expandedHeight, windowInsets and scrollBehavior arguments are dropped, so the bar
        // keeps their defaults and ignores scrolling, unlike material3's TopAppBar, which applies
        // them.
        TopAppBar(
            title = { title(j1.t_2(currentComposer), 0) },
            modifier = modifier(modifier, default, 1),
            navigationIcon = { if (!isDefault(default, 2)) navigationIcon?.invoke(j1.t_2(currentComposer), 0) },
            actions = { if (!isDefault(default, 3)) actions?.invoke(this, j1.t_2(currentComposer), 0) },
            colors = if (isDefault(default, 6) || colors == null) androidx.compose.material3.TopAppBarDefaults.topAppBarColors() else colors,
        )
    }
}
