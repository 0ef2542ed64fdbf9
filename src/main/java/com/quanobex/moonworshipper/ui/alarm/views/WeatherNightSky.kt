/*
 * Inflates the night-sky layout into this frame and lets callers swap its image. Each swap
 * animates the image's alpha to fully opaque over 200 ms.
 */
package com.quanobex.moonworshipper.ui.alarm.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.quanobex.moonworshipper.R

class WeatherNightSky @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_night_sky, this)
    }

    fun setResource(resource: Int) {
        findViewById<ImageView>(R.id.night_sky_image).setImageResource(resource)
        findViewById<ImageView>(R.id.night_sky_image).animate().alpha(1f).setDuration(200).start()
    }
}
