package app.di

import com.quanobex.moonworshipper.R

/**
 * The attribute sets the app's custom views read with obtainStyledAttributes.
 */
object StyleableIds {
    val WeekDayToggleView2: IntArray get() = R.styleable.WeekDayToggleView2
}
