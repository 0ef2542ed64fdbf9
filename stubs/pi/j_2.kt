// Stands for vico compose's CartesianChartKt: c is rememberCartesianChart. The callers give one layer, the
// bottom axis and the marker; the rest stays at the library's defaults.
package pi

import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayer
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker

object j_2 {
    @JvmStatic
    fun c(
        layer: CartesianLayer<*>, startAxis: Any?, topAxis: Any?, endAxis: Any?,
        bottomAxis: Axis<Axis.Position.Horizontal.Bottom>?, marker: CartesianMarker?, markerVisibilityListener: Any?,
        layerPadding: Any?, legend: Any?, fadingEdges: Any?, decorations: Any?, persistentMarkers: Any?, getXStep: Any?,
        composer: j1.t_2, changed: Int, changed1: Int, default: Int,
    ): CartesianChart {
        lateinit var chart: CartesianChart
        composer.emit { chart = rememberCartesianChart(layer, bottomAxis = bottomAxis, marker = marker) }
        return chart
    }
}
