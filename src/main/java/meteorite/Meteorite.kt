package meteorite

import android.graphics.Canvas
import android.graphics.Paint

/**
 * A meteorite crossing the star field: it flies from the left edge to its destination in
 * [duration] ms with a tail of canvasSize / 8, then asks its listener for the next one.
 */
class Meteorite(
    private val canvasSize: Int,
    private val xDestination: Int,
    private val yDestination: Int,
    private val duration: Int,
    color: Int,
    private val listener: Listener
) {
    interface Listener {
        fun scheduleNextMeteorite()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        strokeWidth = 3f
        strokeCap = Paint.Cap.ROUND
    }
    private var startTime = 0L
    private var startY = 0f
    private var finished = false
    private var x = 0f
    private var y = 0f

    /** Starts the flight on the first call; later calls move it along. */
    fun start(width: Int, height: Int) {
        if (finished) return
        val now = System.currentTimeMillis()
        if (startTime == 0L) {
            startTime = now
            startY = yDestination - height / 3f
        }
        val progress = ((now - startTime).toFloat() / duration).coerceAtMost(1f)
        x = xDestination * progress
        y = startY + (yDestination - startY) * progress
        if (progress >= 1f) {
            finished = true
            listener.scheduleNextMeteorite()
        }
    }

    fun draw(canvas: Canvas): Canvas {
        if (startTime != 0L && !finished) {
            val tail = canvasSize / 8f
            val dx = xDestination.toFloat()
            val dy = yDestination - startY
            val length = Math.hypot(dx.toDouble(), dy.toDouble()).toFloat().coerceAtLeast(1f)
            canvas.drawLine(x - dx / length * tail, y - dy / length * tail, x, y, paint)
        }
        return canvas
    }
}
