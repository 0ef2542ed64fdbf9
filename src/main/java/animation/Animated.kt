package animation

import android.graphics.Canvas

/**
 * A firework particle: moved by [update] each tick, fading by [fadeStep], drawn at the given time.
 */
interface Animated {
    val fadeStep: Double
    fun update()
    fun draw(canvas: Canvas, time: Long): Canvas
}
