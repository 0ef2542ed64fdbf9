/*
 * Wraps a view's ViewPropertyAnimator in a builder whose setters return the same Chain, so the
 * calls can be chained; the animation runs only at start.
 */
package animation

import android.animation.TimeInterpolator
import android.view.View
import android.view.ViewPropertyAnimator

/** Chains a view's property animation: alpha, duration and interpolator, then start. */
object ViewAnimators {
    fun animate(view: View) = Chain(view.animate())

    class Chain(private val animator: ViewPropertyAnimator) {
        // Each setter changes the one shared animator and returns this Chain.
        fun alpha(value: Float) = apply { animator.alpha(value) }
        fun duration(millis: Long) = apply { animator.duration = millis }
        fun interpolator(interpolator: TimeInterpolator) = apply { animator.interpolator = interpolator }
        fun start() = animator.start()
    }
}
