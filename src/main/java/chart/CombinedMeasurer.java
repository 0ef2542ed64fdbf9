/*
 * A MarginRule that hands each measure call, together with both captured rules, to
 * MarginRule.Presets.combined; how the two rules merge is decided there.
 */
package chart;

import android.graphics.RectF;

public final class CombinedMeasurer implements MarginRule {
    public final MarginRule first;
    public final MarginRule second;

    public CombinedMeasurer(MarginRule first, MarginRule second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final float measure(Measurement measurement, geometry.shape.LabelStyle labelStyle, RectF bounds) {
        return MarginRule.Presets.combined(first, second, measurement, labelStyle, bounds);
    }
}
