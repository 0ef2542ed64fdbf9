/*
 * Draws a particle as a circle outline that flies off in a random direction, slowing as it goes,
 * while its opacity rises past 1.0 and then falls. update() moves it and steps opacity, draw()
 * paints the ring at the current alpha, and the listener's onFinished() fires once opacity goes
 * below zero.
 */
package alarm2

import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.DecelerateInterpolator
import animation.Animated
import starfield.StarConstraints
import kotlin.random.Random as RandomRange
import particle.Particle
import kotlin.math.cos
import kotlin.math.sin

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
internal class RingParticle(
    starConstraints: StarConstraints,
    centerX: Int,
    centerY: Int,
    color: Int,
    private val listener: Particle.Listener
) : Animated {

    var opacity = 0.8
    var direction = 1
    val size: Double = starConstraints.radius.toDouble()
    private val interpolator = DecelerateInterpolator()
    private var paint: Paint? = null

    var centerX: Int = 0
    var centerY: Int = 0
    val color: Int

    private var started: Boolean = false
    private var fadeTime: Float = 0.toFloat()
    override val fadeStep = RandomRange.nextDouble(0.010, 0.03)

    private val angle: Double
    private val speed: Double
    private var velocityX: Double
    private var velocityY: Double

    init {
        this.centerX = centerX
        this.centerY = centerY
        this.color = color
        paint = createPaint()
        // The angle is in radians between -π and π, so any direction is possible. Speed is 55 to
        // 60 pixels per update.
        this.angle = RandomRange.nextDouble(-1.0, 1.0) * Math.PI
        this.speed = RandomRange.nextDouble(55.0, 60.0)
        this.velocityX = cos(angle) * speed
        this.velocityY = sin(angle) * speed
    }

    /**
     * The ring's radius is half of size, so size acts as the diameter.
     */
    override fun draw(canvas: Canvas, time: Long): Canvas {
        paint?.let {
            it.alpha = alpha
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), size.toFloat() / 2f, it)
        }
        return canvas
    }

    override fun update() {
        started = true
        if (opacity > 1.0) {
            direction *= -1
        }

        // Velocity is truncated to whole pixels, so an axis stops moving once its component drops
        // below 1.
        centerX += velocityX.toInt()
        centerY += velocityY.toInt()
        // Speed shrinks 6% per update: 60 falls below 1 after about 67 updates, and total travel
        // stays under 60 / 0.06, about 1000 pixels.
        velocityX *= 0.94
        velocityY *= 0.94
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
            color = this@RingParticle.color
            // Stroke style draws only the outline, with a width of a quarter of the size.
            style = Paint.Style.STROKE
            strokeWidth = size.toFloat() / 4f
        }
    }

}
