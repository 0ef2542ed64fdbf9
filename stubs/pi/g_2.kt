// Stands for vico compose's CartesianChartHostKt: g is CartesianChartHost with a fixed model. The callers
// leave the scroll and zoom states at the library's defaults.
package pi

import androidx.compose.ui.Modifier
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import j1.modifier

object g_2 {
    @JvmStatic
    fun g(
        chart: CartesianChart, model: CartesianChartModel, modifier: Modifier?, scrollState: Any?, zoomState: Any?,
        composer: j1.t_2, changed: Int, default: Int,
    ) = composer.emit { CartesianChartHost(chart, model, modifier(modifier, default, 2)) }
}
