/*
 * Declares a text view that takes all its behavior from WakeyTextView, with the constructors that
 * inflation calls.
 */
package com.quanobex.moonworshipper.ui.tutorial

import android.content.Context
import android.util.AttributeSet
import com.quanobex.moonworshipper.ui.views.WakeyTextView

class TutorialWelcomeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WakeyTextView(context, attrs, defStyleAttr)
