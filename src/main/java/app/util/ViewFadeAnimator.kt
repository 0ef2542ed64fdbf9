package app.util

import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * The touch feedback of the moon: a ring that grows from a third of its size while it fades out.
 */
object ViewFadeAnimator {
    fun playIntroAnimation(view: View) {
        view.animate().cancel()
        view.alpha = 0.6f
        view.scaleX = 0.3f
        view.scaleY = 0.3f
        view.animate().scaleX(1f).scaleY(1f).alpha(0f).setDuration(800).setInterpolator(DecelerateInterpolator()).start()
    }
}
