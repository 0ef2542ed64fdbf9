package app.window

import android.content.Context

/**
 * Computes [WindowMetrics] for a [Context].
 */
interface WindowMetricsCalculator {
    /** Returns a [WindowMetrics] based on the [context]. */
    fun computeMetrics(context: Context): WindowMetrics

    /**
     * The default calculator is built once and shared by every make() call.
     */
    companion object Companion {
        /**
         * The identity default makes make() return defaultCalculator itself.
         */
        private var factory: (WindowMetricsCalculator) -> WindowMetricsCalculator = { it }
        private val defaultCalculator = app.window.DefaultWindowMetricsCalculator()

        /**
         * Returns the default calculator passed through [factory].
         */
        internal fun make(): WindowMetricsCalculator = factory(defaultCalculator)
    }
}
