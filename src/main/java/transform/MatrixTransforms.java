/*
 * Applies a Matrix to integer geometry by going through floats and writing the truncated result
 * back into the caller's own objects.
 */
package transform;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Maps a scanned barcode's box and corner points through a matrix, in place.
 */
public final class MatrixTransforms {
    private MatrixTransforms() {
    }

    public static void transformRect(Rect rect, Matrix matrix) {
        RectF mapped = new RectF(rect);
        matrix.mapRect(mapped);
        // The int casts truncate toward zero, so a mapped left of 10.7 becomes 10; for a rotating
        // matrix, mapRect leaves the bounds of the mapped corners.
        rect.set((int) mapped.left, (int) mapped.top, (int) mapped.right, (int) mapped.bottom);
    }

    public static void transformPoints(Point[] points, Matrix matrix) {
        // Coordinates are interleaved as x0, y0, x1, y1, so one mapPoints call maps them all; an
        // empty array leaves both loops with nothing to do.
        float[] xy = new float[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            xy[i * 2] = points[i].x;
            xy[i * 2 + 1] = points[i].y;
        }
        matrix.mapPoints(xy);
        for (int i = 0; i < points.length; i++) {
            points[i].set((int) xy[i * 2], (int) xy[i * 2 + 1]);
        }
    }
}
