/*
 * An open AppCompatTextView subclass with no added behavior; @JvmOverloads generates the
 * constructors that layout inflation calls.
 */
package com.quanobex.moonworshipper.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class WakeyTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr)
