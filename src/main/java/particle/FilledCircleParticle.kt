/*
 * Draws a particle as a solid anti-aliased circle whose opacity follows the base progress: it
 * fades in as progress rises to 1 and fades out as it falls back.
 */
package particle

import android.graphics.Canvas
import android.graphics.Paint
import starfield.StarConstraints

internal class FilledCircleParticle
(starConstraints: StarConstraints, x: Int, y: Int, color: Int, listener: Particle.Listener) : Particle(starConstraints, x, y, color, listener) {
    override val speed = Math.random() * 0.045
    override fun draw(canvas: Canvas, r: Long): Canvas {
        // r packs two floats: its high 32 bits scale the radius for the x shift, and its low 32
        // bits scale it for the y shift.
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
        return paint
    }

}
