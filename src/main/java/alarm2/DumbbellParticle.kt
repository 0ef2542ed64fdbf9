/*
 * Draws a particle shaped as a cross of two rounded bars that shoots off in a random direction,
 * then slows, spins and fades in before fading out. Each update() moves it, rebuilds its path and
 * advances rotation and opacity. draw() paints nothing until the first update() has built the
 * bars. The listener's onFinished() fires once opacity drops below zero.
 */
package alarm2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.animation.DecelerateInterpolator
import animation.Animated
import starfield.StarConstraints
import kotlin.random.Random as RandomRange
import particle.Particle
import kotlin.math.cos
import kotlin.math.sin

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
internal class DumbbellParticle(
    starConstraints: StarConstraints,
    centerX: Int,
    centerY: Int,
    color: Int,
    private val listener: Particle.Listener
) : Animated {

    /**
     * Rotation in degrees, summed each update. rotationSpeed starts at 5 and loses 2% per update,
     * so the total approaches 5 / 0.02 = 250 degrees.
     */
    private var rotation = 0.0
    var opacity = 0.8
    var direction = 1
    val size: Double
    private val interpolator = DecelerateInterpolator()
    private var paint: Paint? = null

    var centerX: Int = 0
    var centerY: Int = 0
    val color: Int

    private var path = Path()
    private var started: Boolean = false
    private var fadeTime: Float = 0.toFloat()
    /**
     * Opacity changes by this amount times 1.1 on each update. With 0.02, opacity climbs 0.022 per
     * update from 0.8 and passes 1.0 after 10 updates.
     */
    override val fadeStep = RandomRange.nextDouble(0.010, 0.03)
    private var topRect: RectF? = null
    private var bottomRect: RectF? = null

    private  var angle: Double
    private  var speed: Double
    private  var velocityX: Double
    private  var velocityY: Double
    private  var rotationSpeed: Double

    init {
        this.size = starConstraints.radius.toDouble()
        this.centerX = centerX
        this.centerY = centerY
        this.color = color
        paint = createPaint()
        // The angle is in radians between -π and π, so any direction is possible. The velocity is
        // that unit direction scaled by speed.
        angle = RandomRange.nextDouble(-1.0, 1.0) * Math.PI
        speed = RandomRange.nextDouble(55.0, 65.0)
        velocityX = cos(angle) * speed
        velocityY = sin(angle) * speed
        this.rotationSpeed = 5.0
    }

    override fun draw(canvas: Canvas, time: Long): Canvas {
        paint?.let {
            it.alpha = this.alpha
            if (topRect != null && bottomRect != null) {
                // Rotate about the particle's center, draw, then undo the rotation so later
                // drawing on the shared canvas is not turned.
                canvas.rotate(rotation.toFloat(), centerX.toFloat(), centerY.toFloat())
                canvas.drawPath(path, it)
                canvas.rotate(-rotation.toFloat(), centerX.toFloat(), centerY.toFloat())
            }
        }
        return canvas
    }

    override fun update() {
        started = true
        // The fade reverses only after opacity has already passed 1.0, so the peak can slightly
        // exceed 1; alpha clamps it to 255.
        if (opacity > 1.0) {
            direction *= -1
        }

        // Velocity is truncated to whole pixels, so an axis stops moving once its component falls
        // below 1.
        centerX += velocityX.toInt()
        centerY += velocityY.toInt()

        // Horizontal and vertical rounded bars crossing at the center
        topRect = RectF(
            (centerX.toDouble() - size.toDouble() / 2.0).toFloat(),
            (centerY.toDouble() - size.toDouble() / 6.0).toFloat(),
            (centerX.toDouble() + size.toDouble() / 2.0).toFloat(),
            (centerY.toDouble() + size.toDouble() / 6.0).toFloat()
        )
        bottomRect = RectF(
            (centerX.toDouble() - size.toDouble() / 6.0).toFloat(),
            (centerY.toDouble() - size.toDouble() / 2.0).toFloat(),
            (centerX.toDouble() + size.toDouble() / 6.0).toFloat(),
            (centerY.toDouble() + size.toDouble() / 2.0).toFloat()
        )

        val cornerRadius = size.toFloat() / 2.0f

        path = Path()
        path.addRoundRect(topRect!!, cornerRadius, cornerRadius, Path.Direction.CW)
        path.addRoundRect(bottomRect!!, cornerRadius, cornerRadius, Path.Direction.CW)

        // Speed shrinks 7% per update: a speed of 60 drops below 1 after about 57 updates, and
        // total travel stays under 60 / 0.07, about 857 pixels.
        velocityX *= 0.93
        velocityY *= 0.93

        rotation += rotationSpeed
        rotationSpeed *= 0.98

        opacity += fadeStep * direction * 1.1
        fadeTime -= fadeStep.toFloat()

        if (opacity < 0.0) {
            listener.onFinished()
        }
    }

    /**
     * Maps opacity to a paint alpha clamped to 0–255; for example, 0.8 gives 204.
     */
    val alpha: Int
        get() = when {
            opacity > 1.0 -> 255
            opacity < 0.0 -> 0
            else -> (opacity * 255.0).toInt()
        }

    fun createPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = this@DumbbellParticle.color
        }
    }

}
