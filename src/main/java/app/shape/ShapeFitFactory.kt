/*
 * Builds a ShapeFitter from four arguments passed through unchanged, where zoom and offset default
 * to j_2.n applied to 4f and 2f.
 */
package app.shape

import app.path.PathShape
import app.path.ShapeFitter
import t3.j_2

/**
 * Factory for creating ShapeFitter instances
 */
fun createFitter(
    shape: PathShape = PathShape.DEFAULT,
    zoom: Float = j_2.n(4f),
    offset: Float = j_2.n(2f),
    fitStrategy: ShapeFitter.FitStrategy = ShapeFitter.FitStrategy.Resize
): ShapeFitter {
    // Named arguments tie each value to its matching ShapeFitter parameter, whatever order the
    // parameters are declared in.
    return ShapeFitter(
        shape = shape,
        zoom = zoom,
        offset = offset,
        fitStrategy = fitStrategy
    )
}
