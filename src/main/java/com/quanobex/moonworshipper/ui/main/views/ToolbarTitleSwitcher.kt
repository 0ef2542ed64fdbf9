/*
 * A toolbar title that slides the new text in from the right with an overshoot and the old text
 * out to the left with deceleration. updateTitle maps each navigation mode to a string resource.
 */
package com.quanobex.moonworshipper.ui.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.TextSwitcher
import com.quanobex.moonworshipper.R
import navigation.NavMode

class ToolbarTitleSwitcher(context: Context?, attrs: AttributeSet?) : TextSwitcher(context, attrs) {

    init {
        // The switcher calls this factory for each of its two child views. attachToRoot is false
        // because the switcher adds each view itself.
        setFactory {
            LayoutInflater.from(this.context).inflate(R.layout.view_toolbar_title_view, this, false)
        }
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.text_enter_ios_from_right).apply {
            interpolator = OvershootInterpolator()
        }
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.text_leave_ios_to_left).apply {
            interpolator = DecelerateInterpolator()
        }
    }

    fun updateTitle(state: NavMode) {
        when (state) {
            is NavMode.Vacation -> setText(context.getString(R.string.vacation_title))
            NavMode.Default -> setText(context.getString(R.string.app_name))
            NavMode.VacationLoaded -> setText(context.getString(R.string.vacation_loaded_title))
            // No setText call is made here, so no animation runs and the old text stays visible.
            NavMode.Idle -> {
                // keeps the current title
            }
        }
    }
}
