/*
 * Pairs a thunder view with the cloud animator for storms, using the rainy sun icon and night
 * overlay with a storm sky gradient. start() begins the thunder and stop() tints the clouds;
 * release() does nothing. Both are held weakly, so each call is skipped once its target is
 * collected.
 */
package app.qualavia

import app.alarm6.CloudAnimator
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.alarm.views.AnimatedThunderView
import java.lang.ref.WeakReference

class ThunderstormSkyState(
    thunderView: AnimatedThunderView,
    cluster: CloudAnimator
) : AlarmSkin {
    private val thunderView = WeakReference(thunderView)
    private val cluster = WeakReference(cluster)

    override fun getSmilingSunIcon(): Int {
        return R.drawable.asset_alarm_sun_rainy
    }

    override fun getSkyGradient(): Int {
        return R.drawable.gradient_day_sky_thunderstorm
    }

    override fun getSunShineIcon(): Int {
        return R.drawable.asset_alarm_sun_shine
    }

    override fun getOverlayResId(): Int {
        return R.drawable.gradient_night_sky_rainy
    }

    override fun start() {
        thunderView.get()?.startThunder()
    }

    override fun stop() {
        cluster.get()?.tintClouds()
    }

    override fun release() {
    }
}
