/*
 * A stateless TextSizing.Rule that forwards each size request, target size included, to
 * TextSizing.Rule.Presets.max.
 */
package chart;

import android.graphics.RectF;

public final class MaxMeasurer implements TextSizing.Rule {
    @Override
    public final float size(Measurement measurement, geometry.shape.LabelStyle labelStyle, RectF bounds, float targetSize) {
        return TextSizing.Rule.Presets.max(measurement, labelStyle, bounds, targetSize);
    }
}
