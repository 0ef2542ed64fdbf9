package com.quanobex.moonworshipper.ui.alarm.views

import alarm2.DumbbellParticle
import alarm2.RingParticle
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.compose.ui.geometry.Offset
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.events.PuzzleSolvedEvent as MoonTapEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import particle.Particle
import animation.Animated
import starfield.StarConstraints
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors

class AnimatedFireworksView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val frameIntervalMs = 16L
    private val maxStars = 25
    private val executor = Executors.newSingleThreadExecutor()
    private var stars: MutableList<Animated> = mutableListOf()
    private val random = Random()
    private var colors: IntArray
    private var palette: IntArray
    private var maxRadius: Int
    private var viewWidth = 0
    private var viewHeight = 0
    private var minSize: Int
    private var maxSize: Int
    private var sizeRange: StarConstraints
    private lateinit var timer: Timer
    private lateinit var frameTask: TimerTask
    private var ready = false
    private var frameReady = false
    private lateinit var starsIterator: MutableIterator<Animated>
    private var attached = false
    private var updateRunnable: Runnable? = null

    val offset: Offset = Offset(0f, 0f)

    init {

        // obtainStyledAttributes is paired with the recycle call at the end of init; every
        // attribute must be read before that.
        var array = context.obtainStyledAttributes(attrs, R.styleable.AnimatedFireworksView, defStyleAttr, 0)

        colors = intArrayOf()

        minSize = array.getDimensionPixelSize(R.styleable.AnimatedFireworksView_minSize, 4)
        maxSize = array.getDimensionPixelSize(R.styleable.AnimatedFireworksView_maxSize, 24)
        // The Integer.MAX_VALUE default leaves the radius effectively unbounded when the attribute
        // is absent.
        maxRadius = array.getDimensionPixelSize(R.styleable.AnimatedFireworksView_maxRadius, Integer.MAX_VALUE)

        sizeRange = StarConstraints(minSize, maxSize, maxRadius)

        palette = intArrayOf()

        // Resource id 0 means no colors attribute was set, so colors stays empty.
        var a = array.getResourceId(R.styleable.AnimatedFireworksView_colors, 0)

        if (a != 0) {
            colors = context.resources.getIntArray(a)
        }

        array.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The guard makes attach and detach idempotent, because EventBus throws if the same
        // subscriber registers twice.
        if (!attached) {
            timer = Timer()

            frameTask = object : TimerTask() {
                override fun run() {
                    scheduleUpdate()
                }
            }
            // This fires every 16 ms, about 60 fps, on the timer thread, and only hands the work
            // to the executor.
            timer.scheduleAtFixedRate(frameTask, 0, frameIntervalMs)
            attached = true
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (attached) {
            frameTask.cancel()
            timer.cancel()
            attached = false
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (!ready && !attached) return

        // each star draws onto the canvas returned by the previous one
        var target = canvas

        synchronized(stars) {
            if (!stars.isEmpty()) {

                starsIterator = stars.iterator()
                while (starsIterator.hasNext()) target = starsIterator.next().draw(target, offset)
            }
            // Clearing frameReady lets scheduleUpdate queue the next update, so updates wait for a
            // draw before running again.
            frameReady = false
        }

        super.onDraw(target)
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onMoonTapped(event: MoonTapEvent) {
        // Half the time a second star follows 50 to 149 ms later. handler is usable here because
        // the subscription exists only while attached.
        createStar()

        with(kotlin.random.Random) {
            val delay = nextLong(50, 150)
            if (nextBoolean()) {
                handler.postDelayed({ createStar() }, delay)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewWidth = w
        viewHeight = h

        // Stars are reset only once the view has a real size and is either not yet ready or has no
        // stars.
        if (w > 0 && h > 0 && (!ready || stars.isEmpty())) {
            resetStars()
        }
    }

    /**
     * The shift is 1 or 2, times 20, times -1 or 0, because upper bounds are exclusive. That gives
     * -40, -20 or 0 px, applied to both axes, so stars move along the diagonal.
     */
    private fun createStar(): Unit = with(kotlin.random.Random) {

        val pickColor = { colors[random.nextInt(colors.size)] }

        // the same shift is applied to both axes around the view's center
        val x = nextInt(1, 3) * 20 * nextInt(-1, 1)

        synchronized(stars) {
            val star = if (nextBoolean()) {
                // Colors cycle by list size. An empty colors array makes the modulo divide by zero
                // and throw.
                RingParticle(sizeRange, viewWidth / 2 + x, viewHeight / 2 + x, colors[stars.size % colors.size], object : Particle.Listener {
                    override fun onFinished() {
                        synchronized(stars) { stars }
                    }
                })
            } else {
                DumbbellParticle(sizeRange, viewWidth / 2 + x, viewHeight / 2 + x, colors[stars.size % colors.size], object : Particle.Listener {
                    override fun onFinished() {
                        synchronized(stars) { stars }
                    }
                })
            }
            stars.add(star)
        }
    }

    private fun resetStars() {
        if (!attached) return

        // A fresh list replaces the old one instead of clearing it in place.
        synchronized(stars) { stars = mutableListOf() }
        ready = true
    }

    private fun scheduleUpdate() {
        if (!ready || frameReady) return

        // The runnable is built once and reused for every frame.
        if (updateRunnable == null) {
            updateRunnable = Runnable {

                synchronized(stars) {
                    starsIterator = stars.iterator()
                    while (starsIterator.hasNext()) starsIterator.next().update()
                }
                frameReady = true
                // postInvalidate is used because this runs on the executor thread, not the UI
                // thread.
                postInvalidate()
            }
        }

        executor.execute(updateRunnable)
    }

}
