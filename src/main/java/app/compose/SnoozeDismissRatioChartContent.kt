/*
 * Draws a Vico line chart in which modelProducerData becomes a single series, xLabelFormatterData
 * supplies x-axis labels by index, and marker goes to pi.j_2.c. Each call either only runs
 * composer.M() or builds a line fill, an aligned item placer, a label formatter and a model
 * lambda. It then passes the assembled chart, a CartesianChartModel and the modifier to pi.g_2.g.
 * Each stored value sits between composer.V and composer.P calls, and it is rebuilt only when C()
 * returns the t_2.a.a() sentinel or when d or E returns true for its input.
 */
package app.compose

import androidx.compose.ui.graphics.Color
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import d0.u2_2
import j1.e0_2
import j1.t_2

internal class SnoozeDismissRatioChartContent(
    private val xLabelFormatterData: List<String>,
    private val marker: CartesianMarker,
    private val modelProducerData: List<Float>,
    private val color: Long
) : (t_2, Int) -> Unit {
    // Renders the snooze/dismiss ratio chart; x values are labelled from xLabelFormatterData
    // and the chart model is built from modelProducerData.
    override fun invoke(composer: t_2, changed: Int) {
        // With changed = 2, the result of 2 and 0x3 is 0x2, so if composer.j() is also true, only
        // M() runs. With changed = 0 or 3, the mask fails and the chart is built.
        if ((changed and 0x3) == 0x2 && composer.j()) {
            composer.M()
        } else {
            if (e0_2.j()) {
                e0_2.n(1060178462, changed, -1, "com.quanobex.moonworshipper.features.profile.stats.SnoozeDismissRatioChart.<anonymous> (StatisticsCards.kt:624)")
            }
            val modifier = u2_2.i(u2_2.h(androidx.compose.ui.Modifier, 0f, 1, null), t3.j_2.n(80))
            val tickPosition = LineCartesianLayer.LineProvider
            val placement = LineCartesianLayer
            composer.V(323627524)
            val colorChanged = composer.d(color)
            var provider = composer.C()
            // provider is built from color when d(color) returns true or C() returns the
            // t_2.a.a() sentinel. Later passes with the same color reuse the stored instance.
            if (colorChanged || provider == t_2.a.a()) {
                // Color(ULong) reads the Long's bits as a packed Compose color, so color must
                // already hold that packed form rather than a plain ARGB Int.
                provider = LineCartesianLayer.LineFill.single(fill(Color(color.toULong())))
                composer.u(provider)
            }
            composer.P()
            // The stored LineFill goes into ri.a_2.d, whose result is the only argument to
            // tickPosition.series. ri.a_2.e turns that into axis, which becomes the first argument
            // of pi.j_2.c.
            val axis = ri.a_2.e(
                tickPosition.series(ri.a_2.d(placement, provider as LineCartesianLayer.LineFill, null, null, null, null, null, null, null, 0f, composer, 6, 510)),
                0f,
                null,
                null,
                null,
                composer,
                0,
                30
            )
            val axisCompanion = HorizontalAxis
            composer.V(323636820)
            var remember = composer.C()
            // The item placer has no input to check, so it is built only when C() returns the
            // sentinel, and it is cast back to HorizontalAxis.ItemPlacer for qi.c_2.a.
            if (remember == t_2.a.a()) {
                remember = HorizontalAxis.ItemPlacer.aligned()
                composer.u(remember)
            }
            composer.P()
            composer.V(323639818)
            val last = composer.E(xLabelFormatterData)
            val obj = xLabelFormatterData
            var rememberedValue = composer.C()
            if (last || rememberedValue == t_2.a.a()) {
                // Label for an x value: the entry at that index, or empty when out of range.
                rememberedValue = CartesianValueFormatter { _, x, _ -> obj.getOrNull(x.toInt()) ?: "" }
                composer.u(rememberedValue)
            }
            val snapshot = rememberedValue as CartesianValueFormatter
            composer.P()
            val topLayerAdapter = qi.c_2.a(
                axisCompanion,
                null,
                null,
                0f,
                snapshot,
                null,
                0f,
                null,
                remember as HorizontalAxis.ItemPlacer,
                null,
                null,
                null,
                composer,
                12582918,
                0,
                1847
            )
            val snapshot2 = pi.j_2.c(
                axis,
                null,
                null,
                null,
                topLayerAdapter,
                marker,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                composer,
                0,
                0,
                8142
            )
            val snapshot3 = LineCartesianLayerModel
            composer.V(323658111)
            val last2 = composer.E(modelProducerData)
            val obj2 = modelProducerData
            var rememberedValue2 = composer.C()
            if (last2 || rememberedValue2 == t_2.a.a()) {
                // The lambda captures obj2 and adds that whole list as one series.
                rememberedValue2 = fun(builder: LineCartesianLayerModel.BuilderScope) {
                    builder.series(obj2)
                }
                composer.u(rememberedValue2)
            }
            composer.P()
            // build runs on every pass that reaches this line and wraps its result in a new
            // CartesianChartModel. Only the builder lambda is kept between passes.
            pi.g_2.g(
                snapshot2,
                CartesianChartModel(snapshot3.build(rememberedValue2 as (LineCartesianLayerModel.BuilderScope) -> Unit)),
                modifier,
                null,
                null,
                composer,
                384,
                24
            )
            if (e0_2.j()) {
                e0_2.m()
            }
        }
    }
}
