/*
 * Animates rain as translucent white rounded bars that fall from just above the top edge once
 * start() is called. start() puts two tasks on one Timer. Every 40 ms a new drop is created at a
 * random x, and every 16 ms an update is queued on a single-worker pool. That update moves each
 * drop down by its own speed, removes drops whose top has passed the bottom edge, and posts a
 * redraw. The drops list is shared by the timer thread that adds, the worker that moves and
 * removes, and the UI thread that draws, each under the list's lock. stop() cancels the timer, and
 * detaching from the window calls it.
 */
package com.quanobex.moonworshipper.ui.alarm.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.util.DimensionUtils
import androidx.core.graphics.ColorUtils
import com.quanobex.moonworshipper.R
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class AnimatedRainView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val frameIntervalMs = 16L
    private val dropIntervalMs = 40L
    private val defaultDropCount = 25
    /**
     * At most one worker thread, which exits after 40 ms idle. The unbounded queue makes queued
     * updates run one at a time in submission order.
     */
    private val executor: ExecutorService = ThreadPoolExecutor(0, 1, dropIntervalMs, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
    private var drops: MutableList<RainDrop> = mutableListOf()
    private val random = Random()
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Drop lengths fall between this value and twice it, from 30 dp up to just under 60 dp.
     */
    private var minDropLength: Float = DimensionUtils.dpToPx(30, context)
    private var dropCount: Int
    private var dropWidth: Float
    private val paint: Paint

    private lateinit var dropsIterator: MutableIterator<RainDrop>
    private lateinit var timer: Timer
    private lateinit var frameTask: TimerTask

    private var minSpeed: Int
    private var running = false

    private var updateRunnable: Runnable? = null
    private var invalidated = false
    private lateinit var dropTask: TimerTask
    private var started = false

    init {

        val a = context.obtainStyledAttributes(attrs, R.styleable.AnimatedRainView, defStyleAttr, 0)
        dropCount = a.getInt(R.styleable.AnimatedRainView_dropCount, defaultDropCount)
        dropWidth = DimensionUtils.dpToPx(6, context)
        a.recycle()

        // White at alpha (255 * 0.25).toInt(), which is 63 of 255.
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ColorUtils.setAlphaComponent(Color.WHITE, (255 * 0.25f).toInt()) }
        // Each drop's per-frame fall is between 15 dp and just under 30 dp.
        minSpeed = DimensionUtils.dpToPx(15, context).toInt()
    }

    fun start() {
        // The guard keeps repeated start calls from adding more timer tasks.
        if (!started) {
            synchronized(drops) { drops = mutableListOf() }
            running = true

            // A new Timer is created on each start because a cancelled Timer cannot accept new
            // tasks.
            timer = Timer()
            frameTask = object : TimerTask() {
                override fun run() {
                    scheduleUpdate()
                }
            }
            // Every drop fetches the same Paint through this provider.
            val paintProvider = object : RainDrop.PaintProvider {
                override fun providePaint(): Paint = paint
            }
            dropTask = object : TimerTask() {
                override fun run() {

                    val completionListener = object : RainDrop.CompletionListener {

                    }

                    val rainDrop = createDrop(paintProvider, completionListener)
                    synchronized(drops) { drops.add(rainDrop) }
                }
            }

            // Both tasks share one timer thread and fire immediately, so the first frame tick and
            // the first drop happen together.
            timer.scheduleAtFixedRate(frameTask, 0, frameIntervalMs)
            timer.scheduleAtFixedRate(dropTask, 0, dropIntervalMs)
            started = true
        }
    }

    fun isStopped(): Boolean = !started

    /**
     * Returns true only when this call actually stopped the timer. running stays true, so onDraw
     * keeps drawing the drops still in the list.
     */
    fun stop(): Boolean {
        if (started) {
            dropTask.cancel()
            frameTask.cancel()
            timer.cancel()
            started = false
            return true
        }

        return false
    }

    // The timer and its worker thread end with the view.
    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Drawing is skipped only while neither flag is set, which is before the first start.
        if (!running && !started) return

        // each drop draws onto the canvas returned by the previous one
        var target = canvas

        synchronized(drops) {
            if (!drops.isEmpty()) {
                drops.let {
                    dropsIterator = it.iterator()
                    while (dropsIterator.hasNext()) target = dropsIterator.next().draw(target)
                }

                invalidated = false
            }
        }

        super.onDraw(target)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewWidth = w
        viewHeight = h

        if (w > 0 && h > 0 && running && drops.isEmpty()) {

        }
    }

    private fun createDrop(paintProvider: RainDrop.PaintProvider, completionListener: RainDrop.CompletionListener): RainDrop {

        // At 3x density minDropLength is 90 px, so length ranges from 90 to 179.
        val length = (minDropLength + Math.random() * minDropLength).toInt()
        // spread drops slightly past both edges of the view
        val x = (Math.random() * (viewWidth * 1.1)).roundToInt() - viewWidth / 10
        // With viewWidth 1000, x spans from -100 to 1000. y is minus the length, so the drop is
        // placed in full above the top edge.
        val y = 0 - length
        val dy = (minSpeed + Math.random() * minSpeed).toInt()
        val dx = 0
        val w = dropWidth.toInt()
        val h = length

        // Drops fall straight down, since dx is always 0, and each keeps its own speed dy for its
        // whole life.
        return RainDrop(x, y, w, h, dy, dx, paintProvider, completionListener)
    }

    private fun scheduleUpdate() {
        // Nothing is queued before start() sets running.
        if (!running) return

        if (updateRunnable == null) {
            updateRunnable = Runnable {
                synchronized(drops) {
                    dropsIterator = drops.iterator()
                    while (dropsIterator.hasNext()) {
                        val drop = dropsIterator.next()
                        drop.advance()
                        // Removing through the iterator is what allows the list to shrink during
                        // the loop without a ConcurrentModificationException.
                        if (drop.isBelow(viewHeight)) dropsIterator.remove()
                    }
                    invalidated = true
                }
                // postInvalidate is used because this runs on the executor's worker thread.
                postInvalidate()
            }
        }

        executor.execute(updateRunnable)
    }

    class RainDrop(private var x: Int, private var y: Int, private var width: Int,
                   private var height: Int, private val dy: Int, private val dx: Int, private val paintProvider: PaintProvider, private val completionListener: CompletionListener) {

        private var started = false
        private var bounds: RectF? = null
        private val travelLimit = 38

        fun advance() {
            // On the first call, the rect is centered on x and its top is then moved to y. For x
            // 500, width 18, y -90 and height 90, it spans left 491 to right 509 and top -90 to
            // bottom 0, before this call's dy is added.
            bounds ?: run {
                bounds = RectF(
                        (x - width / 2).toFloat(), (y - height / 2).toFloat(), (x + width / 2).toFloat(), (y + height / 2).toFloat())
                bounds?.offsetTo(bounds!!.left, y.toFloat())
            }

            started = true

            bounds!!.offset(dx.toFloat(), dy.toFloat())
        }

        /**
         * Returns false before the first advance, since bounds is still null, so a new drop is
         * never removed early.
         */
        fun isBelow(limit: Int): Boolean = bounds?.let { it.top > limit } ?: false

        fun draw(canvas: Canvas): Canvas {
            // A drop that has never advanced has no bounds and draws nothing. The corner radius is
            // 6 px on both axes.
            bounds?.let { canvas.drawRoundRect(it, 6f, 6f, paintProvider.providePaint()) }

            return canvas
        }

        interface CompletionListener {

        }

        interface PaintProvider {
            fun providePaint(): Paint
        }
    }

}
