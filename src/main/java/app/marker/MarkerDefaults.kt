package app.marker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.bridge.e_2
import dj.a_2
import dj.b_2
import dj.g_2

/**
 * Remembers an [e_2] marker, rebuilt whenever one of the arguments changes.
 * The indicator, when given, receives the color as a Compose [Color].
 */
@Composable
fun rememberDefaultCartesianMarker(
    label: g_2,
    labelPosition: e_2.c_2 = remember { e_2.c_2.b() },
    position: e_2.b_2 = e_2.b_2.Top,
    onPositionChanged: ((Color) -> a_2)? = null,
    spacing: Dp = 16.dp,
    visibilityListener: b_2? = null,
): e_2 {
    // Every argument is a key, so a fresh onPositionChanged lambda on each recomposition rebuilds
    // the marker.
    return remember(label, labelPosition, position, onPositionChanged, spacing, visibilityListener) {
        // Spacing passes as its raw dp number (16.dp gives 16f); colors arrive as Int and are
        // wrapped in Color.
        e_2(
            label,
            labelPosition,
            position,
            onPositionChanged?.let { { color: Int -> it(Color(color)) } },
            spacing.value,
            visibilityListener,
        )
    }
}
