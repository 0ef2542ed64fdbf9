/*
 * Appends one quarter arc per call to a Path for the requested corner, starting at 180 degrees for
 * top-left, 270 for top-right, 0 for bottom-right and 90 for bottom-left, with an oval built from
 * the edges and their reflections.
 */
package app.path

import android.graphics.Path
import android.graphics.RectF

/**
 * Draws each rounded corner as a quarter arc with [Path.arcTo].
 */
object CornerArcDrawer : RoundedCorners.CornerDrawer {

    /**
     * One rect shared by every call, overwritten each time just before arcTo reads it.
     */
    private val BOUNDS = RectF()

    override fun drawCorner(
        path: Path,
        position: RoundedCorners.CornerPosition,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) {
        when (position) {
            RoundedCorners.CornerPosition.TopLeft -> {
                // Index-set syntax calls RectF.set(left, top, right, bottom); edges 0, 0, 10, 10
                // give (0, 10, 20, -10).
                BOUNDS[left, bottom, 2 * right - left] = 2 * top - bottom
                path.arcTo(BOUNDS, 180f, 90f)
            }
            RoundedCorners.CornerPosition.TopRight -> {
                BOUNDS[2 * left - right, top, right] = 2 * bottom - top
                path.arcTo(BOUNDS, 270f, 90f)
            }
            RoundedCorners.CornerPosition.BottomRight -> {
                BOUNDS[2 * right - left, 2 * top - bottom, left] = bottom
                path.arcTo(BOUNDS, 0f, 90f)
            }
            RoundedCorners.CornerPosition.BottomLeft -> {
                BOUNDS[right, 2 * bottom - top, 2 * left - right] = top
                path.arcTo(BOUNDS, 90f, 90f)
            }
        }
    }
}
