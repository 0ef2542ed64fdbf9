/*
 * Exposes a label string, an array of android Points and a bounding android Rect for one item.
 */
package geometry;

import android.graphics.Point;
import android.graphics.Rect;

public interface LayoutBounds {
    String getLabel();
    Point[] getPoints();

    Rect getBounds();
}
