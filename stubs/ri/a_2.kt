// Stands for vico compose's LineCartesianLayerKt: d is LineCartesianLayer.Companion.rememberLine, e is
// rememberLineCartesianLayer. The callers give only the line's fill and the line provider, the rest
// stays at the library's defaults.
package ri

import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer

object a_2 {
    @JvmStatic
    fun d(
        companion: LineCartesianLayer.Companion, fill: LineCartesianLayer.LineFill, stroke: Any?, areaFill: Any?,
        pointProvider: Any?, pointConnector: Any?, dataLabel: Any?, dataLabelPosition: Any?, dataLabelValueFormatter: Any?,
        dataLabelRotationDegrees: Float, composer: j1.t_2, changed: Int, default: Int,
    ): LineCartesianLayer.Line {
        lateinit var line: LineCartesianLayer.Line
        composer.emit { line = companion.rememberLine(fill) }
        return line
    }

    @JvmStatic
    fun e(
        lineProvider: LineCartesianLayer.LineProvider, pointSpacing: Float, rangeProvider: Any?, verticalAxisPosition: Any?,
        drawingModelInterpolator: Any?, composer: j1.t_2, changed: Int, default: Int,
    ): LineCartesianLayer {
        lateinit var layer: LineCartesianLayer
        composer.emit { layer = rememberLineCartesianLayer(lineProvider) }
        return layer
    }
}
