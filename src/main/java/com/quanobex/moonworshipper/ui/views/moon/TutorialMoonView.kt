/*
 * Limits the inherited finger drag of the moon to one direction set by mode, then moves the view
 * straight to the finger.
 */
package com.quanobex.moonworshipper.ui.views.moon

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class TutorialMoonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : GifAlarmMoonView(context, attrs, defStyleAttr) {

    var mode: TutorialMode =  TutorialMode.Snooze

    enum class TutorialMode {
        Snooze, Dismiss
    }

    override fun moveWithFinger(event: MotionEvent) {
        // Gap from the current y to where the finger would put the view; positive means downward.
        var alpha = touchDownY + event.rawY - y

        // Each mode only lets the moon be dragged to one side of its resting position
        when (mode) {
            TutorialMode.Dismiss -> {
                // Downward steps are blocked only once the view already sits below rest
                // (translationY > 0).
                if (alpha > 0 && translationY > 0) {
                    alpha = 0f
                }

                if (alpha == 0f) {
                    return
                }
            }
            TutorialMode.Snooze -> {
                // Upward steps are blocked once the view is at or above rest.
                if (alpha < 0 && translationY <= 0) {
                    alpha = 0f
                }

                if (alpha == 0f) {
                    return
                }
            }
        }


        // Zero duration makes the move instant, and the null listener drops any left from earlier
        // animations.
        this.animate()
                .y(this.touchDownY + event.rawY)
                .setInterpolator(null)
                .setListener(null)
                .setDuration(0).start()
    }
}
