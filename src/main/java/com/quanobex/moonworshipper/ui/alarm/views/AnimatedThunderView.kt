package com.quanobex.moonworshipper.ui.alarm.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import alarm2.ThunderTick
import app.binding.ThunderViewBinding
import java.util.Random

/** The thunderstorm sky's lightning: the flash image lights up now and then until stopped. */
class AnimatedThunderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ThunderViewBinding.inflate(LayoutInflater.from(context), this)
    private val random = Random()
    private val tick = ThunderTick(this)
    private var stopped = true

    init {
        binding.thunderImageView.alpha = 0f
    }

    fun startThunder() {
        stopped = false
        removeCallbacks(tick)
        postDelayed(tick, 1000L + random.nextInt(3000))
    }

    fun stop() {
        stopped = true
        removeCallbacks(tick)
        binding.thunderImageView.animate().cancel()
        binding.thunderImageView.alpha = 0f
    }

    fun isStopped(): Boolean = stopped

    companion object {
        /** One flash, then the next one 2 to 8 seconds later. */
        @JvmStatic
        fun advanceFrame(view: AnimatedThunderView) {
            if (view.stopped) return
            val flash = view.binding.thunderImageView
            flash.alpha = 1f
            flash.animate().alpha(0f).setDuration(600).start()
            view.postDelayed(view.tick, 2000L + view.random.nextInt(6000))
        }
    }
}
