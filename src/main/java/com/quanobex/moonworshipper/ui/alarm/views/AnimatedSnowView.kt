/*
 * Animates white circles falling down the view. After start(), one Timer runs two fixed-rate
 * tasks. Every 200 ms one task creates a flake above the top edge and adds it to the shared list
 * while that list holds fewer than 25 flakes. Every 16 ms the other task hands a step to a
 * one-thread executor, which moves each flake down, removes those past the bottom and posts a
 * redraw. onDraw paints the list on the UI thread, and each reader and writer holds the list's
 * monitor while using it.
 */
package com.quanobex.moonworshipper.ui.alarm.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import app.util.DimensionUtils
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class AnimatedSnowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttribute: Int = 0) : View(context, attrs, defStyleAttribute) {

    private val frameIntervalMs = 16L // 60 fps
    private val dropIntervalMs = 200L

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    private val maxStars = 25
    /**
     * With a core size of 0, a maximum of 1 and an unbounded queue, frame steps run one at a time
     * in submission order, and the single worker thread ends after 200 ms idle.
     */
    private val executor: ExecutorService = ThreadPoolExecutor(0, 1, dropIntervalMs, TimeUnit.MILLISECONDS, LinkedBlockingQueue())

    private var stars = mutableListOf<Snowflake>()
    private lateinit var starsIterator: MutableIterator<Snowflake>
    private var dirty = false

    private val random = Random()

    private val spawnHeight = DimensionUtils.dpToPx(30, context)
    private val baseRadius = DimensionUtils.dpToPx(3, context).toDouble()
    private lateinit var timer: Timer
    private lateinit var dropTask: TimerTask
    private lateinit var snowTask: TimerTask
    private var spawning: Boolean = false
    private var spawnRunnable: Runnable? = null
    private var stopping: Boolean = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ColorUtils.setAlphaComponent(Color.WHITE, 255) }


    private val baseSpeedDp = DimensionUtils.dpToPx(4, context).toInt()

    private fun newStar(paintProvider: Snowflake.PaintProvider, listener: Snowflake.OnSnowflakeDoneListener): Snowflake {

        // Spawn depth is a random value from spawnHeight up to twice spawnHeight, and it is
        // negated below so the flake starts above the top edge.
        val newY = ((Math.random() * spawnHeight) + spawnHeight).toInt()
        // For a width of 1000, the random part rounds to 0..1100 and 100 is subtracted, giving x
        // from -100 to 1000, so flakes can enter slightly left of the view.
        val newX = (Math.random() * (viewWidth * 1.1)).roundToInt() - (viewWidth / 10)
        // The radius falls in the range from baseRadius up to just under twice baseRadius, and
        // this ratio sets each flake's alpha and speed.
        val newRadius = (baseRadius + (Math.random() * baseRadius)).toInt()

        val baseSpeed = baseSpeedDp
        return Snowflake(newX, -newY, baseRadius.toInt(), newRadius, baseSpeed, paintProvider, listener)
    }

    private fun scheduleSpawn() {

        // Frame steps are only queued once start() has set running.
        if (!running) return

        // A single Runnable is created once and reused for every frame step.
        if (spawnRunnable == null) {
            spawnRunnable = Runnable { advanceStarsLocked() }
        }
        executor.execute(spawnRunnable!!)
    }

    private fun advanceStarsLocked() {
        // The lock is needed because flakes are added on the timer thread, moved on the executor
        // thread and drawn on the UI thread.
        synchronized(stars) {
            starsIterator = stars.iterator()
            while (starsIterator.hasNext()) {
                val star = starsIterator.next()
                star.advance()
                // Removing through the iterator avoids a ConcurrentModificationException. Before
                // layout viewHeight is 0, so any flake whose top passes y = 0 is dropped.
                if (star.isBelow(viewHeight)) starsIterator.remove()
            }
            dirty = true
        }
        // postInvalidate is used because this runs off the UI thread.
        postInvalidate()
    }

    fun start() {

        // A second call while started does nothing.
        if (started) return

        synchronized(stars) {
            // Flakes from any earlier run are discarded.
            stars = mutableListOf()
        }
        running = true
        // A new Timer is needed on each start because a cancelled java.util.Timer cannot schedule
        // tasks again.
        timer = Timer()
        snowTask = object : TimerTask() {
            override fun run() {
                scheduleSpawn()
            }

        }

        val paintProvider = object : Snowflake.PaintProvider {

            override fun getPaint(): Paint {
                return paint
            }
        }

        dropTask = object : TimerTask() {
            override fun run() {
                // The lateinit local lets the listener's lambda return the flake that is only
                // created on the next line.
                lateinit var star: Snowflake
                val listener = StarCompleteListener(this@AnimatedSnowView, { star })
                star = newStar(paintProvider, listener)
                synchronized(stars) {
                    // A flake made while 25 are already falling is thrown away.
                    if (stars.size < maxStars) stars.add(star)
                }

            }

        }

        // Both tasks fire immediately, at a delay of 0.
        timer.scheduleAtFixedRate(snowTask, 0, frameIntervalMs)
        timer.scheduleAtFixedRate(dropTask, 0, dropIntervalMs)
        started = true
    }

    fun isStopped(): Boolean = !started

    /**
     * Returns true only if this call actually cancelled a running timer.
     */
    fun stop() : Boolean {
        if (started) {
            dropTask.cancel()
            snowTask.cancel()
            timer.cancel()
            started = false
            return true
        } else {
            return false
        }
    }

    private var started = false

    private var running = false

    // The timer and its worker thread end with the view.
    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {

        // Nothing is drawn before the first start().
        if (!running && !started) return

        synchronized(stars) {
            if (stars.isNotEmpty()) {
                starsIterator = stars.iterator()
                while (starsIterator.hasNext()) {
                    starsIterator.next().draw(canvas)
                }
                dirty = false
            }
        }

        super.onDraw(canvas)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The stored size bounds the spawn x range and the bottom cutoff.
        viewWidth = w
        viewHeight = h
        if (w > 0 && h > 0 && running && (stars.isEmpty())) {
        }
    }

    private class StarCompleteListener(val view: AnimatedSnowView, val star: () -> Snowflake) : Snowflake.OnSnowflakeDoneListener


    /**
     * Holds one flake's position and radius in pixels, and y grows as it falls.
     */
    class Snowflake(private var x: Int, private var y: Int, private val baseRadius: Int,
                    private var radius: Int, private val fallSpeed: Int, private val paintProvider: PaintProvider,
                    private val completeListener: OnSnowflakeDoneListener) {

        interface OnSnowflakeDoneListener

        private var moved = false

        interface PaintProvider {
            fun getPaint(): Paint
        }

        // Larger flakes are drawn more opaque and fall faster
        private val alpha = 1.0 - (baseRadius.toDouble() / radius) + 0.3f

        /**
         * With fallSpeed 12 and alpha 0.3, a step is 3.6, truncated to 3 px per frame. At alpha
         * 0.8 it is 9.6, truncated to 9 px.
         */
        private fun getSpeed(): Double = alpha * fallSpeed

        fun advance() {
            y += getSpeed().toInt()
            moved = true
        }

        fun isBelow(bottom: Int): Boolean = y - radius > bottom

        fun draw(canvas: Canvas): Canvas {

            val paint = paintProvider.getPaint()

            // Alpha is set on every draw because the provider returns the same Paint object for
            // all flakes.
            paint.alpha = (alpha * 255).toInt()

            canvas.drawCircle(x.toFloat(), y.toFloat(), radius.toFloat(), paint)

            return canvas
        }

    }


}
