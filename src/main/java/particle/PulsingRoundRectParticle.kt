/*
 * Draws a particle as a plus sign of two crossing rounded bars whose opacity pulses on a sine wave
 * scaled by the base progress. advance moves progress, recomputes the pulse and builds the bars
 * once. draw only reads that state, so nothing is painted before the first advance.
 */
package particle

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import kotlin.random.Random as RandomRange
import starfield.StarConstraints

internal class PulsingRoundRectParticle
(starConstraints: StarConstraints, x: Int, y: Int, color: Int, listener: Particle.Listener) : Particle(starConstraints, x, y, color, listener) {
    // Pulse period in milliseconds, from 500 up to but not including 2000.
    private val period = RandomRange.Default.nextInt(500, 2_000)
    private var shapeA: RectF? = null
    private var shapeB: RectF? = null
    override val speed = Math.random() * 0.045
    private var alpha = 1.0f
    public override fun draw(canvas: Canvas, r: Long): Canvas {
        val scaledX = getX() + java.lang.Float.intBitsToFloat(r.shr(32).toInt()) * getRadius()
        val scaledY = getY() + java.lang.Float.intBitsToFloat(r.and(0xffffffff).toInt()) * getRadius()
        // The bars are stored centred on the origin; they are moved to the jittered position only
        // for this draw.
        shapeA?.offset(scaledX, scaledY)
        shapeB?.offset(scaledX, scaledY)
        val paint = getPaint()
        if (paint != null) {
            paint.alpha = AlphaConverter.toAlpha(alpha)
            val rectA = shapeA
            val rectB = shapeB
            if (rectA != null && rectB != null) {
                canvas.drawRoundRect(rectA, 6f, 6f, paint)
                canvas.drawRoundRect(rectB, 6f, 6f, paint)
            }

        }
        // Undo the shift so the next draw starts again from the origin.
        shapeB?.offset(-scaledX, -scaledY)
        shapeA?.offset(-scaledX, -scaledY)
        return canvas
    }

    override fun advance() {
        super.advance()
        val time = System.currentTimeMillis()
        // Maps the wall clock onto a 0..1 wave: with period 1000 and time%period at 250, sin(π/2)
        // gives 1.0, and at 750 it gives 0.0.
        alpha = (0.5f * (1 + Math.sin(time % period * 2 * Math.PI / period)).toFloat())
        // This runs after super.advance, so the pulse uses the progress just updated and fades out
        // along with it.
        alpha *= getProgress().toFloat()
        if (shapeA != null && shapeB != null) return

        /* Initialize only one time; these shapes never change between iterations so creating them during the redraws is
         * unnecessary */
        shapeA = RectF((-getSize() / 2.0).toFloat(), (-getSize() / 6.0).toFloat(),
                (getSize() / 2.0).toFloat(), (getSize() / 6.0).toFloat())
        shapeB = RectF((-getSize() / 6.0).toFloat(), (-getSize() / 2.0).toFloat(),
                (getSize() / 6.0).toFloat(), (getSize() / 2.0).toFloat())
    }

    override fun createPaint(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = getColor()
        return paint
    }

}
