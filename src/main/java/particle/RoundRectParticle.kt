/*
 * Draws a particle as a plus sign of two crossing rounded bars that fade with the base progress.
 * The bars are built once on the first advance and kept centred on the origin. Each draw shifts
 * them to the particle, paints them and shifts them back.
 */
package particle

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import starfield.StarConstraints

internal class RoundRectParticle
(starConstraints: StarConstraints, x: Int, y: Int, color: Int, listener: Particle.Listener) : Particle(starConstraints, x, y, color, listener) {
    // Each advance moves progress by this amount, which lies in [0, 0.03). At 0.03, progress
    // passes 1.0 after 34 advances and turns back on the next one.
    override val speed = Math.random() * 0.03
    private var shapeA: RectF? = null
    private var shapeB: RectF? = null
    public override fun draw(canvas: Canvas, r: Long): Canvas {
        val scaledX = getX() + java.lang.Float.intBitsToFloat(r.shr(32).toInt()) * getRadius()
        val scaledY = getY() + java.lang.Float.intBitsToFloat(r.and(0xffffffff).toInt()) * getRadius()
        shapeA?.offset(scaledX, scaledY)
        shapeB?.offset(scaledX, scaledY)
        val paint = getPaint()
        if (paint != null) {
            paint.alpha = getAlpha()
            val rectA = shapeA
            val rectB = shapeB
            if (rectA != null && rectB != null) {
                canvas.drawRoundRect(rectA, 6f, 6f, paint)
                canvas.drawRoundRect(rectB, 6f, 6f, paint)
            }

        }
        // Reverse the shift so the stored bars stay at the origin for the next draw.
        shapeB?.offset(-scaledX, -scaledY)
        shapeA?.offset(-scaledX, -scaledY)
        return canvas
    }

    override fun advance() {
        if (shapeA == null || shapeB == null) {
            // Built on the first advance, so a draw before then paints nothing. A is size wide by
            // size/3 tall and B the reverse, crossing at the origin; draw shifts them to the particle.
            // Size 30 gives 30×10 and 10×30.
            shapeA = RectF((-getSize() / 2.0).toFloat(), (-getSize() / 6.0).toFloat(),
                    (getSize() / 2.0).toFloat(), (getSize() / 6.0).toFloat())
            shapeB = RectF((-getSize() / 6.0).toFloat(), (-getSize() / 2.0).toFloat(),
                    (getSize() / 6.0).toFloat(), (getSize() / 2.0).toFloat())
        }
        // The shapes are built before the base step, so they exist even if this advance reports
        // the particle finished.
        super.advance()
    }

    override fun createPaint(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = getColor()
        return paint
    }

}
