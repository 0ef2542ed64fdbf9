/*
 * Draws an animated starfield over the view, with optional meteorites. Stars are built only once
 * the view is both attached and sized. Each star's finish listener puts a new star in its slot. A
 * Timer ticking every frameIntervalMs calls launchMeteoriteLoop, which advances every star on a
 * background coroutine, starts the current meteorite, sets drawPending and invalidates on the main
 * thread. onDraw then draws the stars and meteorite with the packed sensor offset and clears
 * drawPending, which lets the next tick run. MeteoriteScheduler chains delayed meteorite spawns,
 * and detaching runs stopAnimation, which cancels the timer and coroutines and drops all stars.
 */
package com.bradero.stars

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.Display
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.quanobex.moonworshipper.R
import logging.Logger
import app.mapping.OffsetSensorTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import meteorite.Meteorite
import particle.Particle
import starfield.Animated
import starfield.StarConstraints
import starfield.StarFactory
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

class AnimatedStarsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Default star count
    private val defaultStarCount = 35

    /**
     * Colors are cycled across stars by index. The array stays empty unless a star color array
     * resource is set, and createStar needs it to be non-empty.
     */
    private var starColors: IntArray
    private var starCount: Int
    private var minStarSize: Int
    private var maxStarSize: Int
    private var maxStarDistance: Int
    private var starConfig: StarConstraints
    internal var viewWidth = 0
    internal var viewHeight = 0
    private var meteoriteColors: IntArray
    private var meteoriteEnabled: Boolean
    internal var meteoriteListener: Meteorite.Listener? = null
    internal var meteorite: Meteorite? = null
    private var meteoriteIntervalMs: Int
    /**
     * Set by createStars once the star list exists. launchMeteoriteLoop does nothing until then,
     * and stopAnimation clears it.
     */
    private var starsReady = false

    private var starJob: Job? = null
    /**
     * True from the moment a tick has advanced the stars until onDraw has drawn them, so the timer
     * never queues a second advance ahead of an undrawn frame.
     */
    private var drawPending = false
    private val scope = CoroutineScope(Dispatchers.Default)

    private val interpolator = AccelerateDecelerateInterpolator()
    internal var stars: MutableList<Animated> = Collections.synchronizedList(ArrayList())
    internal var started = false
    /**
     * Atomic because the timer thread, the coroutine and star finish callbacks all read it while
     * the main thread sets it. stopAnimation sets it before tearing anything down, so work already
     * in flight bails out.
     */
    private val stopped = AtomicBoolean(false)
    private val random: Random = Random()
    private val pendingStars = ArrayList<Animated>()

    private val starRenderer = OffsetSensorTracker()

    /**
     * Timer period in milliseconds. 33 gives roughly 30 ticks a second unless onAttachedToWindow
     * derives a shorter period from the display.
     */
    private var frameIntervalMs = 33L
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    private val viewRef = WeakReference(this)

    // Frame counter, reset every second
    private var frameCount = 0
    private var fpsWindowStart = System.currentTimeMillis()

    /**
     * Chains meteorites: each request posts one delayed spawn on the view's message queue, and the
     * scheduler itself is passed into the new Meteorite as its listener.
     */
    class MeteoriteScheduler(private val owner: AnimatedStarsView) : Meteorite.Listener {
        // Spawns the next meteorite after the configured interval
        override fun scheduleNextMeteorite() {
            if (!owner.meteoriteEnabled) return
            val ownerView = owner.viewRef.get() ?: return
            // With the default 5000 ms interval, the next spawn runs five seconds after the
            // request.
            val delay = owner.meteoriteIntervalMs.toLong()

            ownerView.postDelayed({ spawnMeteorite(ownerView, owner, this) }, delay)
        }
        companion object {
            fun spawnMeteorite(view: AnimatedStarsView, owner: AnimatedStarsView, scheduler: MeteoriteScheduler) {
                createMeteorite(view, owner, scheduler)
            }

            private fun createMeteorite(view: AnimatedStarsView, owner: AnimatedStarsView, scheduler: MeteoriteScheduler) {
                // If the view has detached or stopped by the time the delayed spawn runs, no
                // meteorite is made and the chain ends until createStars starts it again.
                if (view.isAttachedToWindow && view.started) {
                    val canvasSize = Math.min(view.viewWidth, view.viewHeight).toInt()
                    val xDestination = view.viewWidth
                    // Target height is random between 0 and two thirds of the view height, e.g. 0
                    // to 600 px on a 900 px view, while the target x is the right edge.
                    val yDestination = Math.round(Math.random() * (view.viewHeight * 2 / 3)).toInt()
                    // Needs a non-empty meteorite color array whenever meteorites are enabled.
                    val meteoriteColor = view.meteoriteColors[owner.random.nextInt(view.meteoriteColors.size)]
                    val duration = view.starConfig.nextDuration().toInt()

                    view.meteorite = Meteorite(
                        canvasSize,
                        xDestination,
                        yDestination,
                        duration,
                        meteoriteColor,
                        scheduler
                    )
                }
            }
        }
    }

    init {
        // Attributes are read by position below, so indices 0 to 7 must match the order of
        // R.styleable.AnimatedStarsView.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnimatedStarsView, defStyleAttr, 0)

        // Initialize star configuration
        starColors = IntArray(0) // Default empty array
        // Defaults when attributes are absent: 35 stars, sizes from 4 to 24 px, unlimited
        // distance, meteorites off and a 5000 ms interval.
        starCount = typedArray.getInt(7, defaultStarCount)
        minStarSize = typedArray.getDimensionPixelSize(5, 4)
        maxStarSize = typedArray.getDimensionPixelSize(1, 24)
        maxStarDistance = typedArray.getDimensionPixelSize(0, Int.MAX_VALUE)
        starConfig = StarConstraints(minStarSize, maxStarSize, maxStarDistance)

        // Initialize meteorite configuration
        meteoriteColors = IntArray(0) // Default empty array
        meteoriteEnabled = typedArray.getBoolean(3, false)
        meteoriteIntervalMs = typedArray.getInt(4, 5000)

        // A resource id of 0 means the attribute was not set, so the matching color array stays
        // empty.
        val starColorsResId = typedArray.getResourceId(6, 0)
        val meteorColorsResId = typedArray.getResourceId(2, 0)

        // Only load colors if resources were found
        if (starColorsResId != 0) {
            starColors = context.resources.getIntArray(starColorsResId)
        }
        if (meteorColorsResId != 0) {
            meteoriteColors = context.resources.getIntArray(meteorColorsResId)
        }
        typedArray.recycle()

        // Set up the offset tracker used when drawing stars
        starRenderer.initSensor(context)
    }

    /**
     * Places the star at a random point within the current size and cycles colors by index, e.g.
     * 35 stars over 4 colors give star 5 color 1. An empty color array makes the modulo throw.
     */
    private fun createStar(index: Int, completeListener: Particle.Listener): Animated {
        return StarFactory.create(
            starConfig = starConfig,
            startX = Math.round(Math.random() * viewWidth).toInt(),
            startY = Math.round(Math.random() * viewHeight).toInt(),
            starColor = starColors[index % starColors.size],
            starCompleteListener = completeListener
        )
    }

    /**
     * Acts only while started, so repeat calls do nothing. It cancels the timer first, then the
     * coroutines, then drops the stars and the meteorite, so a later attach starts from scratch.
     */
    private fun stopAnimation() {
        if (started) {
            stopped.set(true)
            starRenderer.stopListening()
            timerTask?.cancel()
            timerTask = null
            timer?.cancel()
            timer = null
            starJob?.cancel()
            starJob = null
            scope.coroutineContext.cancelChildren()

            // Clear references to prevent leaks
            meteoriteListener = null
            meteorite = null
            stars.clear()

            started = false
            starsReady = false
        }
    }

    /**
     * Needs started to be true, so stars are built only when the view is both attached and sized,
     * whichever of onAttachedToWindow and onSizeChanged comes last.
     */
    private fun createStars() {
        if (!started) return
        meteoriteListener = MeteoriteScheduler(this)

        val newStars = ArrayList<Animated>(starCount)
        for (i in 0 until starCount) {
            newStars.add(createStar(i, object : Particle.Listener {
                // Replaces the finished star with a new one at the same index
                override fun onFinished() {
                    // Each listener keeps its loop index i, so the replacement star takes the
                    // finished star's slot and reuses this same listener.
                    val viewRef = viewRef.get() ?: return
                    val index = i
                    if (viewRef.isAttachedToWindow && viewRef.started && !viewRef.stopped.get()) {
                        try {
                            synchronized(viewRef.stars) {
                                // The bounds check skips the replacement if stopping cleared the
                                // list in the meantime.
                                if (index < viewRef.stars.size) {
                                    viewRef.stars[index] = viewRef.createStar(index, this)
                                }
                            }
                        } catch (e: IndexOutOfBoundsException) {
                            // Handle the case where the list was cleared while we were animating
                            // This is expected during view cleanup and can be safely ignored
                            Logger.warn("Star animation complete but list was cleared - view being cleaned up")
                        } catch (e: Exception) {
                            // Log any other unexpected exceptions but don't crash
                            Logger.error(e, "Unexpected error in star animation complete")
                        }
                    }
                }
            }))
        }
        // Swaps in the whole list at once, so the timer loop never sees a half-built list.
        stars = Collections.synchronizedList(newStars)
        // Starts the meteorite chain. scheduleNextMeteorite returns at once when meteorites are
        // disabled.
        meteoriteListener?.scheduleNextMeteorite()
        starsReady = true
    }

    /**
     * Runs on the timer thread each tick. It skips while a frame is still pending and cancels any
     * previous job before launching the next advance.
     */
    private fun launchMeteoriteLoop() {
        if (!starsReady || stopped.get() || drawPending) return
        starJob?.cancel()
        starJob = scope.launch {
            try {
                if (!isActive || stopped.get()) return@launch
                if (!isAttachedToWindow) return@launch
                val snapshot = stars
                if (snapshot.isEmpty()) return@launch
                // Iterates a copy, so onFinished replacing entries mid-loop doesn't disturb the
                // iteration.
                for (star in snapshot.toList()) {
                    if (!isActive || stopped.get()) return@launch
                    star.advance()
                }
            } catch (e: Exception) {
                // Safe to ignore - happens when animation is cancelled or view is detached
                // during stars.toList() iteration
                return@launch
            }
            meteorite?.start(viewWidth, viewHeight)
            drawPending = true
            withContext(Dispatchers.Main) {
                try {
                    if (!isAttachedToWindow || !started || stopped.get() || !isActive) return@withContext
                    invalidate()
                } catch (e: Exception) {
                    // Safe to ignore - happens when view is detached during invalidate()
                    return@withContext
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Request the display mode with the highest refresh rate and tick at that rate
        val window = (context as Activity).window
        // The cast above needs the view's context to be an Activity. The display-mode request is
        // made only on API 29 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val display = window.decorView.display
            var preferredMode: Display.Mode? = null
            val displayModes = display?.supportedModes
            if (displayModes != null && displayModes.isNotEmpty()) {
                preferredMode = displayModes[0]
                var maxRefreshRate = displayModes[0].refreshRate

                // Keeps the first mode with the highest rate, e.g. modes at 60, 90 and 120 Hz give
                // 120.
                for (i in 1 until displayModes.size) {
                    val mode = displayModes[i]
                    val refreshRate = mode.refreshRate
                    if (maxRefreshRate < refreshRate) {
                        maxRefreshRate = refreshRate
                        preferredMode = mode
                    }
                }
            }

            if (preferredMode != null) {
                Logger.warn("Setting preferred display mode to ${preferredMode.refreshRate}")
                val params = window.attributes
                params.preferredDisplayModeId = preferredMode.modeId
                window.attributes = params
                // Integer period from the truncated rate: 120 Hz gives 8 ms, 60 Hz gives 16 ms,
                // and 59.94 Hz becomes 59, also 16 ms. Below API 29 the period stays at 33 ms.
                frameIntervalMs = 1000L / preferredMode.refreshRate.toLong()
            }
        }

        // Guards against starting a second timer if attach runs again while already started.
        if (!started) {
            stopped.set(false)
            drawPending = false
            starRenderer.startListening()

            timer = Timer().also { t ->
                val task = object : TimerTask() {
                    override fun run() {
                        val view = viewRef.get() ?: return
                        view.launchMeteoriteLoop()
                    }
                }
                timerTask = task
                // The first tick fires immediately, then every frameIntervalMs. The period is
                // fixed when the timer starts, so it uses whatever rate the display check above
                // just set.
                t.scheduleAtFixedRate(task, 0, frameIntervalMs)
            }
            started = true
            // If the size is already known, stars are made now. Otherwise onSizeChanged makes
            // them.
            if (viewWidth > 0 && viewHeight > 0) {
                createStars()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvasInput: Canvas) {
        val currentTime = System.currentTimeMillis()
        frameCount++

        // Reset the frame counter every second
        if (System.currentTimeMillis() - fpsWindowStart >= 1000) {
            frameCount = 0
            fpsWindowStart = System.currentTimeMillis()
        }

        // Returns early only when the stars are not ready and the animation is not started.
        if (!starsReady && !started) return
        var canvas: Canvas = canvasInput
        if (stars.isNotEmpty() && !stopped.get()) {
            for (star in stars.toList()) {
                // Packs the sensor offset into one Long: the raw float bits of x go in the upper
                // 32 bits and those of y in the lower 32, masked so y's sign bit doesn't spread
                // into the upper half.
                canvas = star.draw(canvas, starRenderer.lastOffset.let { (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 0xffffffffL) })
            }
            canvas = meteorite?.draw(canvas) ?: canvas
            // Clearing this lets the next timer tick advance the stars again.
            drawPending = false
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h

        // Create stars once the view has a size
        if (w > 0 && h > 0 && (!starsReady || stars.isEmpty()) && !stopped.get()) {
            // Also rebuilds stars after a resize whenever the list is empty. createStars still
            // returns early unless the view is attached.
            createStars()
        }
    }
}
