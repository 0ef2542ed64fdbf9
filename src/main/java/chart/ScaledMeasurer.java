/*
 * A TextSizing.ScaledRule holding one scale factor fixed at construction. scaledSize passes that
 * factor, with the measurement, style, bounds and target size, to ScalePresets.scaled.
 */
package chart;

import android.graphics.RectF;

public final class ScaledMeasurer implements TextSizing.ScaledRule {
    public final float scale;

    public ScaledMeasurer(float scale) {
        this.scale = scale;
    }

    @Override
    public final float scaledSize(Measurement measurement, geometry.shape.LabelStyle labelStyle, RectF bounds, float targetSize) {
        return TextSizing.ScaledRule.ScalePresets.scaled(scale, measurement, labelStyle, bounds, targetSize);
    }
}
