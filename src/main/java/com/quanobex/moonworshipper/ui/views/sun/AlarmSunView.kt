package com.quanobex.moonworshipper.ui.views.sun

import android.content.Context
import android.util.AttributeSet

/**
 * The ringing screen's sun under the names the current screen uses, on the sun view of
 * com.quanobex.moonworshipper.view: it rises slowly from its resting offset, peeks up while the
 * moon hovers the dismiss target, retracts when it leaves, and hides on dismiss.
 */
class AlarmSunView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.quanobex.moonworshipper.view.AlarmSunView(context, attrs, defStyleAttr) {

    interface PositionProvider {
        fun getScreenHeight(): Float
        fun getRestingY(): Int
    }

    /** [animate] is unused by the slow rise, which always runs after the first layout. */
    fun setup(animate: Boolean, provider: PositionProvider) {
        setPositionProvider(object : SunLayoutProvider {
            override fun getSunStartY(): Int = provider.getRestingY()
            override fun getSunSize(): Float = provider.getScreenHeight()
        })
    }

    fun peek() = rise()

    fun retract() = settle()

    fun hide() = sink()

    fun cancelAnimations() = cancelAnimation()
}
