/*
 * Draws a particle as an outlined circle that fades with the base progress, in the same way as the
 * filled circle.
 */
package particle

import android.graphics.Canvas
import android.graphics.Paint
import starfield.StarConstraints

/**
 * Non-filled circle
 */
internal class RingParticle
(starConstraints: StarConstraints, x: Int, y: Int,
 color: Int,
 listener: Particle.Listener) : Particle(starConstraints, x, y, color, listener) {
    // Each advance moves progress by less than 0.025.
    override val speed = Math.random() * 0.025
    public override fun draw(canvas: Canvas, r: Long): Canvas {
        val scaledX = getX() + java.lang.Float.intBitsToFloat(r.shr(32).toInt()) * getRadius()
        val scaledY = getY() + java.lang.Float.intBitsToFloat(r.and(0xffffffff).toInt()) * getRadius()
        val paint = getPaint()
        if (paint != null) {
            paint.alpha = getAlpha()
            canvas.drawCircle(scaledX, scaledY, getSize().toFloat() / 2, paint)
        }
        return canvas
    }

    override fun createPaint(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = getColor()
        paint.style = Paint.Style.STROKE
        // createPaint is called from the base init, so it may only use base state such as size.
        // The stroke straddles the circle: size 40 gives radius 20 and width 10, covering 15 to
        // 25.
        paint.strokeWidth = getSize().toFloat() / 4
        return paint
    }

}
