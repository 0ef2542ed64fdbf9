/*
 * Provides the main screen's primary button, which either starts a new alarm or leaves vacation
 * mode depending on a flag. Clicks go through onClick to one of two handler objects created with
 * the button. setState switches both the flag and the icon and label, while setVacationModeActive
 * changes only the flag.
 */
package com.quanobex.moonworshipper.ui.main.views

import android.content.Context
import android.graphics.Typeface
import android.support.design.button.MaterialButton
import android.support.v4.content.res.ResourcesCompat
import android.util.AttributeSet
import android.view.View
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.utils.ResourceUtils
import com.quanobex.moonworshipper.ui.main.viewmodel.MainScreen

class NewAlarmButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr), View.OnClickListener {

    private var vacationModeActive = false
    private val newAlarmListener: OnNewAlarmClickListener = NewAlarmClickHandler()
    private val exitVacationListener: OnExitVacationClickListener = ExitVacationClickHandler()

    init {
        setCornerRadiusResource(R.dimen.button_radius)
        setTextColor(ResourceUtils.getColorFromResId(context, R.color.accentContrast))
        setIconTintResource(R.color.accentContrast)
        setIconResource(R.drawable.ic_alarm_add_weird_24dp)
        setText(R.string.mainScreen_newAlarmButton)
        setOnClickListener(this)
        // customFont has only a getter and no backing field, so reading it here before its
        // declaration works; each read reloads the font, and the !! throws if it cannot be loaded.
        typeface = customFont
    }

    val customFont: Typeface
        get() = ResourcesCompat.getFont(context, R.font.dosis_bold)!!

    /**
     * Changes only click routing; call setState to also swap the icon and text.
     */
    fun setVacationModeActive(vacationModeActive: Boolean) {
        this.vacationModeActive = vacationModeActive
    }

    override fun onClick(v: View?) {
        if (vacationModeActive) {
            exitVacationListener.onExitVacationClick()
        } else {
            newAlarmListener.onNewAlarmClick()
        }
    }

    fun setState(state: MainScreen) {
        // Any state other than MainScreen.Vacation restores the new-alarm icon, label and action.
        vacationModeActive = state == MainScreen.Vacation
        if (vacationModeActive) {
            setIconResource(R.drawable.ic_close_accent_24dp)
            setText(R.string.setting_vacationMode_title)
        } else {
            setIconResource(R.drawable.ic_alarm_add_weird_24dp)
            setText(R.string.mainScreen_newAlarmButton)
        }
    }

    val onNewAlarmClickListener: OnNewAlarmClickListener
        get() = newAlarmListener

    val onExitVacationClickListener: OnExitVacationClickListener
        get() = exitVacationListener

    interface OnNewAlarmClickListener {
        fun onNewAlarmClick()
    }

    interface OnExitVacationClickListener {
        fun onExitVacationClick()
    }

}
