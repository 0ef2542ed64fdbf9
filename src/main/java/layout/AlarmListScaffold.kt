package layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The alarm list's frame: a header above the list. It draws no background of its own. */
object AlarmListScaffold {
    /** The list sits on the screen's own background, not on the theme's. */
    fun usesThemeBackground(): Boolean = false

    /** app.theme.QualaVia uses the fixed Material light/dark schemes, never dynamic colours. */
    fun usesDynamicColors(): Boolean = false

    /** The header stays expanded (the list reports no scrolling), so [collapsedHeader] is not shown. */
    @Composable
    fun Layout(
        header: @Composable () -> Unit,
        collapsedHeader: @Composable () -> Unit,
        content: @Composable () -> Unit
    ) {
        Column(Modifier.fillMaxSize()) {
            header()
            Box(Modifier.weight(1f)) { content() }
        }
    }
}
