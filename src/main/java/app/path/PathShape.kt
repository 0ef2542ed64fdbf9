/*
 * A drawing callback that adds an outline for a bounding box to a Path, with a rectangle as the
 * built-in shape.
 */
package app.path

import android.graphics.Path

import layout.PathDrawParams

fun interface PathShape {
    fun draw(params: PathDrawParams, path: Path, left: Float, top: Float, right: Float, bottom: Float)

    companion object {
        /** Closed rectangle spanning the given bounds. */
        val rectShape: PathShape = PathShape { _, path, left, top, right, bottom ->
            path.moveTo(left, top)
            // Runs clockwise in screen coordinates from the top-left start point, and ignores the
            // params argument.
            path.lineTo(right, top)
            path.lineTo(right, bottom)
            path.lineTo(left, bottom)
            path.close()
        }
    }
}
