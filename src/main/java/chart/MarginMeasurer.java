/*
 * A MarginRule holding one margin fixed at construction; every measure call forwards that margin
 * and its arguments to MarginRule.Presets.fixed.
 */
package chart;

import android.graphics.RectF;

public final class MarginMeasurer implements MarginRule {
    public final float margin;

    public MarginMeasurer(float margin) {
        this.margin = margin;
    }

    @Override
    public final float measure(Measurement measurement, geometry.shape.LabelStyle labelStyle, RectF bounds) {
        return MarginRule.Presets.fixed(margin, measurement, labelStyle, bounds);
    }
}
