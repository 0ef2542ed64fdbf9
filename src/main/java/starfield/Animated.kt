package starfield

import android.graphics.Canvas

/**
 * A star of the star field: advanced once per tick by [speed], then drawn at the sensor offset
 * (two floats packed in a Long).
 */
interface Animated {
    val speed: Double
    fun advance()
    fun draw(canvas: Canvas, r: Long): Canvas
}
