/*
 * Animates two star views and a fog image for misty weather, next to misty sun, sky and overlay
 * drawables. start() dims the stars and fades the fog, then chains a slow fog drift; release()
 * moves the fog back; stop() does nothing. Every view is held weakly, so collected views are
 * skipped.
 */
package app.qualavia

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import com.quanobex.moonworshipper.R
import com.bradero.stars.AnimatedStarsView
import java.lang.ref.WeakReference

class MistySkyState(starsView1: AnimatedStarsView, starsView2: AnimatedStarsView, fogView: ImageView): AlarmSkin {

    private val fogView = WeakReference(fogView)

    private val starsView1 = WeakReference(starsView1)
    private val starsView2 = WeakReference(starsView2)

    override fun getSmilingSunIcon(): Int {
        return R.drawable.asset_alarm_sun_misty
    }

    override fun getSkyGradient(): Int {
        return R.drawable.gradient_day_sky_misty
    }

    override fun getSunShineIcon(): Int {
        return R.drawable.asset_alarm_sun_shine_misty
    }

    override fun getOverlayResId(): Int {
        return R.drawable.gradient_night_sky_misty
    }

    override fun start() {
        starsView1.get()?.animate()?.alpha(0.3f)?.setDuration(300)?.start()
        starsView2.get()?.animate()?.alpha(0.3f)?.setDuration(300)?.start()
        fogView.get()?.let { fog ->
            fog.animate().alpha(0.1f)?.setDuration(500)
                    ?.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // The listener is cleared before the drift starts so this callback
                            // does not run again when the minute-long drift ends; a 400 px tall
                            // fog moves down 300 px while rising to 0.5 alpha.
                            fog.animate()?.setListener(null)?.translationYBy(fog.height * 3f / 4f)?.alpha(0.5f)
                                    ?.setDuration(60000)?.start()
                        }
                    })?.start()
        }
    }

    override fun stop() {

    }

    override fun release() {
        fogView.get()?.let { fog ->
            fog.animate().translationYBy(fog.height * -3f / 4f)
                    ?.alpha(0.2f)
                    ?.setDuration(1000)?.start()
        }
    }

}
