/*
 * Material button that starts out showing the set date/time string; @JvmOverloads generates the
 * constructors layout inflation needs, defaulting to the Material button style.
 */
package com.quanobex.moonworshipper.dialogs

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.quanobex.moonworshipper.R

class SetTimeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        setText(R.string.date_time_set)
    }
}
