/*
 * Drives the snow view for snowy weather, reusing the rainy sun icon and night overlay with a
 * snowy sky gradient. start() starts the snow and makes the view fully opaque in 200 ms; release()
 * fades it to 0.9 alpha over 400 ms; stop() does nothing; a collected view is skipped.
 */
package app.qualavia

import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.alarm.views.AnimatedSnowView
import java.lang.ref.WeakReference

class SnowySkyState(snowView: AnimatedSnowView): AlarmSkin {

    private val snowView = WeakReference(snowView)
    override fun getSmilingSunIcon(): Int {
        return R.drawable.asset_alarm_sun_rainy
    }

    override fun getSkyGradient(): Int {
        return R.drawable.gradient_day_sky_snowy
    }

    override fun getSunShineIcon(): Int {
        return R.drawable.asset_alarm_sun_shine
    }

    override fun getOverlayResId(): Int {
        return R.drawable.gradient_night_sky_rainy
    }

    override fun start() {
        snowView.get()?.let {
            it.start()
            it.animate().alpha(1f).setDuration(200).start()
        }
    }

    override fun stop() {

    }

    override fun release() {
        snowView.get()?.let {
            it.animate().alpha(0.9f).setDuration(400).start()
        }
    }

}
