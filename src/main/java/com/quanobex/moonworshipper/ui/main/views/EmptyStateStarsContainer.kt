/*
 * Inflates the stars layout into itself and adds no behaviour of its own.
 */
package com.quanobex.moonworshipper.ui.main.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.quanobex.moonworshipper.R

class EmptyStateStarsContainer(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Because attrs defaults to null, code can create it from a context alone.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0) {}

    /*
     * init stars container
     */
    init {
        inflate(context, R.layout.view_stars_container, this)
    }
}
