/*
 * A text view that counts taps up to a limit and shows how many remain. Each counted tap sets the
 * text and starts a pulse that fades in, grows and tilts the view, then hides it again.
 */
package com.quanobex.moonworshipper.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator

class TapCountTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WakeyTextView(context, attrs, defStyleAttr) {

    var count: Int = 0
    var puzzleCount: Int = 0
    /**
     * Flips on every pulse and picks the sign of the tilt, so successive taps tilt the view to
     * alternate sides.
     */
    var flag: Boolean = false

    fun registerTap(puzzleCount: Int): Int {
        this.puzzleCount = puzzleCount
        // Taps past the limit change nothing. With puzzleCount 5, the first tap makes count 1 and
        // shows "4", and the fifth shows "0". A sixth returns 5 with no text change or pulse.
        if (count >= puzzleCount) {
            return count

        }
        count += 1

        text = (puzzleCount - count).toString()

        playPulseAnimation()

        return count
    }


    private fun playPulseAnimation() {
        flag = !flag

        val alphaAnimator =
            ObjectAnimator.ofFloat(this, "alpha", alpha, 1f, 1f, 0f).apply {
                duration = 800
                interpolator = DecelerateInterpolator()
            }

        var scale = 1f
        // Between the 500 ms scale animators ending and the 800 ms set ending, the view sits at
        // exactly 1.5. A tap in that window starts the new pulse from 1.2 rather than 1.
        if (scaleX == 1.5f || scaleY == 1.5f) {
            scale = 1.2f
            scaleX = scale
            scaleY = scale
        }

        val scaleXAnimator =
            ObjectAnimator.ofFloat(this, "scaleX", scale, 1.5f).apply {
                duration = 500
                interpolator = OvershootInterpolator()
            }


        val scaleYAnimator =
            ObjectAnimator.ofFloat(this, "scaleY", scale, 1.5f).apply {
                duration = 500
                interpolator = OvershootInterpolator()
            }

        val rotate = 5.5f

        val rotateAnimation =
            ObjectAnimator.ofFloat(this, "rotation", if (flag) rotate else rotate * -1).apply {
                duration = 200
                interpolator = AccelerateInterpolator()
            }

        AnimatorSet().apply {
            playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator, rotateAnimation)
            start()
            addListener(object : AnimatorListenerAdapter() {
                // Hides the view and restores its size once the set ends; rotation is left at the
                // last tilt.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    alpha = 0f
                    scaleX = 1f
                    scaleY = 1f
                }
            })
        }
    }

}
