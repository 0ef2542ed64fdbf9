/*
 * Builds a ChartOffset from the two floats, passing them through unchanged.
 */
package app.chart.compose;

import layout.ChartOffset;

public abstract class OffsetKt {
    public static final ChartOffset offsetOf(float f, float f2) {
        return new ChartOffset(f, f2);
    }
}
