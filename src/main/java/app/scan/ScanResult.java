/*
 * Wraps a LayoutBounds barcode, optionally mapping its bounding box and corner points through a
 * Matrix, and exposes the barcode's label as the raw value.
 */
package app.scan;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.common.internal.s_2;

import geometry.LayoutBounds;

import transform.MatrixTransforms;

public class ScanResult {

    private final Rect boundingBox;
    private final Point[] cornerPoints;
    private final LayoutBounds barcode;

    public ScanResult(LayoutBounds barcode) {
        // With a null matrix, the box and points are kept as getBounds and getPoints return them.
        this(barcode, null);
    }

    public ScanResult(LayoutBounds barcode, Matrix matrix) {
        this.barcode = s_2.l(barcode);

        Rect boundingBox = barcode.getBounds();
        // Each transform runs only when both its input and the matrix are non-null, so a missing
        // box or point array is stored as null.
        if (boundingBox != null && matrix != null) {
            MatrixTransforms.transformRect(boundingBox, matrix);
        }
        this.boundingBox = boundingBox;

        Point[] cornerPoints = barcode.getPoints();
        if (cornerPoints != null && matrix != null) {
            MatrixTransforms.transformPoints(cornerPoints, matrix);
        }
        this.cornerPoints = cornerPoints;
    }

    public String getRawValue() {
        return barcode.getLabel();
    }
}
