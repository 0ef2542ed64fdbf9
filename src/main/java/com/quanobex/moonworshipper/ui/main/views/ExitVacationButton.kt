/*
 * A floating action button that is shown only in the VacationLoaded navigation mode. On click it
 * forwards to a fixed DefaultExitListener.
 */
package com.quanobex.moonworshipper.ui.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import navigation.NavMode

class ExitVacationButton @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defAttrs: Int = 0
) : ExtendedFloatingActionButton(context, attributeSet, defAttrs), View.OnClickListener {

    private var visible = false

    override fun onClick(v: View?) {
        exitListener.onExit()
    }

    fun setState(state: NavMode) {
        // Every other mode, including Vacation, sets GONE, so the button also takes no layout
        // space.
        visible = (state == NavMode.VacationLoaded)
        if (visible) {
            isShown
            visibility = View.VISIBLE
        } else
            visibility = View.GONE
    }


    init {
        setOnClickListener(this)
    }

    /**
     * This is assigned after the init block, but it is read only on click, which cannot happen
     * during construction.
     */
    private val exitListener: ExitListener = DefaultExitListener()

    interface ExitListener {
        fun onExit()
    }

}
