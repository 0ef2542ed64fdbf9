package particle

import android.graphics.Paint
import starfield.Animated
import starfield.StarConstraints

internal abstract class Particle
    (starConstraints: StarConstraints, private var x: Int, private var y: Int, private var color: Int, private val listener: Listener) : Animated {

    private val size = starConstraints.particleSize()
    /** Painting    */

    private var paint: Paint? = null
    open fun getColor(): Int {
        return color
    }

    open fun getX(): Int {
        return x
    }

    open fun getY(): Int {
        return y
    }

    open fun getSize(): Double {
        return size
    }
    /** Progress    */

    /**
     * Progress of the particle's motion; once above 1.0 it heads back, and
     * below 0.0 the particle is finished
     */
    private var progress = 0.0
    private var started = false
    open fun getProgress(): Double {
        return progress
    }

    open fun setProgress(progress: Double) {
        this.progress = progress
    }

    /* Direction: 1 while progressing, -1 while heading back */
    private var direction = 1

    open fun getDirection(): Int {
        return direction
    }

    open fun setDirection(direction: Int) {
        this.direction = direction
    }

    override fun advance() {
        started = true
        if (getProgress() > 1.0 /* Motion ended, gently go back to its initial position */) setDirection(getDirection() * -1)
        setProgress(getProgress() + speed * getDirection())
        // Fires on every advance while progress stays below 0, not just once.
        if (getProgress() < 0) {
            listener.onFinished()
        } // Initial position, we let it die since its motion is over
    }

    // Maps progress 0..1 to 0..255 (e.g. 0.5 gives 127), clamped outside that range.
    fun getAlpha(): Int {
        if (getProgress() > 1) return 255
        return if (getProgress() < 0) {
            0
        } else {
            (getProgress() * 255).toInt()
        }
    }

    fun getRadius(): Float {
        return getSize().toFloat() / 2
    }

    fun getPaint(): Paint? {
        return paint
    }

    abstract fun createPaint(): Paint

    internal interface Listener {
        fun onFinished()
    }

    // Runs after color and size are set, since createPaint reads them. Subclass properties such as
    // speed are not yet initialized when createPaint runs here, so overrides may use only
    // base-class state.
    init {

        /* Painting */
        paint = createPaint()
    }
}
