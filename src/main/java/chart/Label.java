/*
 * Label contract: adds a style, bounds and rotation to Measurement.
 */
package chart;

import android.graphics.RectF;

public interface Label extends layout.Bounded, Measurement {
    geometry.shape.LabelStyle getLabelStyle();

    RectF getBounds();

    float getRotation();
}
