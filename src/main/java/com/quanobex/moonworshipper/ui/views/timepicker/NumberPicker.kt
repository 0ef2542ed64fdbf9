package com.quanobex.moonworshipper.ui.views.timepicker

import android.content.Context
import android.util.AttributeSet

/**
 * The app's number wheel, as the layouts and screens name it: the platform NumberPicker, whose
 * text colour can be set.
 */
open class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : android.widget.NumberPicker(context, attrs)
