/*
 * Wraps construction of a DefaultCartesianMarker in remember, so the same instance is reused
 * across recompositions until any argument changes.
 */
package app.marker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.component.Component
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent

/**
 * Remembers a [DefaultCartesianMarker], rebuilt whenever one of the arguments changes.
 * The indicator, when given, receives the color as a Compose [Color].
 */
@Composable
fun rememberDefaultCartesianMarker(
    label: TextComponent,
    labelPosition: DefaultCartesianMarker.ValueFormatter = remember { DefaultCartesianMarker.ValueFormatter.default() },
    position: DefaultCartesianMarker.LabelPosition = DefaultCartesianMarker.LabelPosition.Top,
    onPositionChanged: ((Color) -> Component)? = null,
    spacing: Dp = 16.dp,
    visibilityListener: LineComponent? = null,
): DefaultCartesianMarker {
    // The lambda is one of the keys, so passing a new lambda instance on each composition rebuilds
    // the marker every time.
    return remember(label, labelPosition, position, onPositionChanged, spacing, visibilityListener) {
        // The Color-based function is adapted to take an Int color by wrapping the Int in
        // Color(...). The spacing is passed as the raw Dp number, for example 16f for 16.dp, with
        // no conversion to pixels.
        DefaultCartesianMarker(
            label,
            labelPosition,
            position,
            onPositionChanged?.let { { color: Int -> it(Color(color)) } },
            spacing.value,
            visibilityListener,
        )
    }
}
