/*
 * Drives the rain view for rainy weather beside rainy sun, sky and night overlay drawables:
 * start() starts the rain and fades the view to half alpha in 200 ms, release() brings it back to
 * full alpha over 400 ms, and stop() does nothing.
 */
package app.qualavia

import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.alarm.views.AnimatedRainView
import java.lang.ref.WeakReference

class RainySkyState(rainView: AnimatedRainView) : AlarmSkin {
    private val rainView = WeakReference(rainView)

    override fun getSmilingSunIcon(): Int {
        return R.drawable.asset_alarm_sun_rainy
    }

    override fun getSkyGradient(): Int {
        return R.drawable.gradient_day_sky_rainy
    }

    override fun getSunShineIcon(): Int {
        return R.drawable.asset_alarm_sun_shine
    }

    override fun getOverlayResId(): Int {
        return R.drawable.gradient_night_sky_rainy
    }

    override fun start() {
        rainView.get()?.let {
            it.start()
            it.animate().alpha(0.5f).setDuration(200).start()
        }
    }

    override fun stop() {

    }

    override fun release() {
        rainView.get()?.let {
            it.animate().alpha(1f).setDuration(400).start()
        }
    }
}
