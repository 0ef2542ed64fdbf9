/*
 * A weekday toggle label. At construction it inflates its binding into itself, resolves the active
 * and inactive text colors from the theme, and sets the label from a string resource given in the
 * layout attributes.
 */
package com.quanobex.moonworshipper.ui.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quanobex.moonworshipper.R
import app.binding.WeekdayToggleBinding
import app.di.StyleableIds
import app.util.ThemeColorUtils

class WeekDayToggleView2(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding: WeekdayToggleBinding
    private val activeTextColor: Int
    private val inactiveTextColor: Int

    init {
        this.activeTextColor = ThemeColorUtils.getThemeColor(context, R.color.day_text_active)
        this.inactiveTextColor = ThemeColorUtils.getThemeColor(context, R.color.day_text_inactive)

        // With this as the parent, the two-argument inflate adds the layout straight into this
        // FrameLayout.
        val binding = WeekdayToggleBinding.inflate(LayoutInflater.from(context), this)
        this.binding = binding

        // Passing defStyleAttr lets a theme style supply the label; the array must be recycled
        // after reading.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.WeekDayToggleView2, defStyleAttr, 0)

        // Index 0 of the styleable holds the label resource
        val day = typedArray.getResourceId(0, 0)
        typedArray.recycle()

        binding.weekday.setText(day)
    }
}
