/*
 * Supplies the default WindowMetricsCalculator, which hands the context and its density helper to
 * the shared WindowMetricsHelper instance and returns that result.
 */
package app.window

import android.content.Context
import androidx.core.view.WindowInsetsCompat
import util.DensityCompatHelper
import util.WindowMetricsHelper

/**
 * Default [WindowMetricsCalculator], which computes [WindowMetrics] with [WindowMetricsHelper]
 * and the given [DensityCompatHelper].
 */
class DefaultWindowMetricsCalculator(
    private val densityCompatHelper: DensityCompatHelper = DensityCompatHelper.getInstance()
) : WindowMetricsCalculator {
    private val windowTypes = arrayListOf(
        WindowInsetsCompat.Type.statusBars(),
        WindowInsetsCompat.Type.navigationBars(),
        WindowInsetsCompat.Type.captionBar(),
        WindowInsetsCompat.Type.ime(),
        WindowInsetsCompat.Type.systemGestures(),
        WindowInsetsCompat.Type.mandatorySystemGestures(),
        WindowInsetsCompat.Type.tappableElement(),
        WindowInsetsCompat.Type.displayCutout()
    )

    /**
     * Nothing is stored here between calls, and the density helper used is the one passed to the
     * constructor, or DensityCompatHelper.getInstance() by default.
     */
    override fun computeMetrics(context: Context): WindowMetrics = WindowMetricsHelper.getInstance().currentWindowMetrics(context, densityCompatHelper)
}
