/*
 * Supplies the plain day sun, shine and sky drawables for cloudy weather with no overlay, and
 * holds the cloud animator only weakly; start and release do nothing.
 */
package app.qualavia

import app.alarm6.CloudAnimator
import com.quanobex.moonworshipper.R
import java.lang.ref.WeakReference

class CloudySkyState(cluster: CloudAnimator): AlarmSkin {
    /**
     * Because this is a weak reference, stop() does nothing once the animator has been collected.
     */
    private val cluster = WeakReference(cluster)

    override fun getSmilingSunIcon(): Int {
        return R.drawable.asset_alarm_sun_smiling
    }

    override fun getSkyGradient(): Int {
        return R.drawable.gradient_day_sky
    }

    override fun getSunShineIcon(): Int {
        return R.drawable.asset_alarm_sun_shine
    }

    override fun getOverlayResId(): Int {
        return 0
    }

    override fun start() {

    }

    /**
     * Clouds fade in when this skin stops, not when it starts.
     */
    override fun stop() {
        cluster.get()?.fadeInClouds()
    }

    override fun release() {

    }

}
