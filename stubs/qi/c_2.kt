// Stands for vico compose's HorizontalAxisKt: a is HorizontalAxis.Companion.rememberBottom. The callers give
// the value formatter, the item placer and no guideline; the rest stays at the library's defaults.
package qi

import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.common.component.LineComponent

object c_2 {
    @JvmStatic
    fun a(
        companion: HorizontalAxis.Companion, line: Any?, label: Any?, labelRotationDegrees: Float,
        valueFormatter: CartesianValueFormatter, tick: Any?, tickLength: Float, guideline: LineComponent?,
        itemPlacer: HorizontalAxis.ItemPlacer, size: Any?, titleComponent: Any?, title: CharSequence?,
        composer: j1.t_2, changed: Int, changed1: Int, default: Int,
    ): HorizontalAxis<Axis.Position.Horizontal.Bottom> {
        lateinit var axis: HorizontalAxis<Axis.Position.Horizontal.Bottom>
        composer.emit {
            axis = companion.rememberBottom(valueFormatter = valueFormatter, guideline = guideline, itemPlacer = itemPlacer)
        }
        return axis
    }
}
