package com.quanobex.moonworshipper.ui.views.moon

import android.view.View
import android.view.animation.OvershootInterpolator

/** The moon's entrance: shrunk and hidden at first layout, then grown in after a delay. */
object MoonAnimations {
    @JvmField
    val animator = OvershootInterpolator()

    @JvmStatic
    fun launch(view: View, delay: Long) {
        view.viewTreeObserver.addOnGlobalLayoutListener(MoonEntranceListener(view, delay))
    }

    @JvmStatic
    fun introScaleAnimation(interpolator: OvershootInterpolator, view: View) {
        view.animate().scaleX(1f).scaleY(1f).alpha(1f).setInterpolator(interpolator).setDuration(400).start()
    }
}
