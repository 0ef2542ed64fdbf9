/*
 * Lays out an hour wheel, a colon, a minute wheel and an AM/PM wheel in one row. The private hour
 * field holds the chosen hour, and showHour copies it onto the wheels. Each wheel's listener turns
 * the wheel values back into hour and then calls notifyChanged, which reports the hour and the
 * minute wheel's value. The wheels start in 12-hour form, because is24Hour starts false.
 */
package com.quanobex.moonworshipper.ui.views.timepicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.quanobex.moonworshipper.R
import java.text.DateFormatSymbols

/**
 * Hour and minute wheels (ids hour, divider, minute, amPm) in 24-hour or 12-hour form with an
 * AM/PM wheel. currentHour is always 0..23.
 */
class TimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun interface OnTimeChangedListener {
        fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int)
    }

    private val hourPicker = NumberPicker(context).apply { id = R.id.hour }
    private val divider = TextView(context).apply { id = R.id.divider; text = ":"; gravity = Gravity.CENTER }
    private val minutePicker = NumberPicker(context).apply {
        id = R.id.minute
        minValue = 0
        maxValue = 59
        setFormatter { String.format("%02d", it) }
    }
    private val amPmPicker = NumberPicker(context).apply {
        id = R.id.amPm
        minValue = 0
        maxValue = 1
        displayedValues = DateFormatSymbols.getInstance().amPmStrings
    }
    private var listener: OnTimeChangedListener? = null
    private var is24Hour = false
    private var hour = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        for (v in listOf(hourPicker, divider, minutePicker, amPmPicker)) {
            addView(v, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // In 12-hour form, % 12 turns the wheel's 1..12 into 0..11, and 12 is added when the AM/PM
        // wheel is on 1. For example, 12 on PM gives 12, and 12 on AM gives 0.
        hourPicker.setOnValueChangedListener { _, _, value ->
            hour = if (is24Hour) value else value % 12 + if (amPmPicker.value == 1) 12 else 0
            notifyChanged()
        }
        minutePicker.setOnValueChangedListener { _, _, _ -> notifyChanged() }
        // Keeps the hour within its half-day and moves it to the other half, so hour 15 switched
        // to AM gives 3.
        amPmPicker.setOnValueChangedListener { _, _, value ->
            hour = hour % 12 + if (value == 1) 12 else 0
            notifyChanged()
        }
        showHour()
    }

    var currentHour: Int
        get() = hour
        set(value) {
            // An equal value returns early, so the listener hears no repeat. A new hour is drawn
            // on the wheels before the listener is told.
            if (value == hour) return
            hour = value
            showHour()
            notifyChanged()
        }

    var currentMinute: Int
        get() = minutePicker.value
        set(value) {
            if (value == minutePicker.value) return
            minutePicker.value = value
            notifyChanged()
        }

    fun setOnTimeChangedListener(listener: OnTimeChangedListener?) {
        this.listener = listener
    }

    /**
     * Only redraws the wheels: the stored hour stays the same and the listener is not called.
     */
    fun setIs24HourView(is24HourView: Boolean) {
        if (is24Hour == is24HourView) return
        is24Hour = is24HourView
        showHour()
    }

    fun is24HourView(): Boolean = is24Hour

    /** Keeps the wheels' text fields from taking focus, so no keyboard opens on a tap. */
    fun blockFocus() {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    /**
     * In 12-hour form, hours 0 and 12 both show as 12, and the AM/PM wheel tells them apart. For
     * example, hour 0 shows 12 AM and hour 13 shows 1 PM.
     */
    private fun showHour() {
        if (is24Hour) {
            hourPicker.minValue = 0
            hourPicker.maxValue = 23
            hourPicker.value = hour
        } else {
            hourPicker.minValue = 1
            hourPicker.maxValue = 12
            hourPicker.value = if (hour % 12 == 0) 12 else hour % 12
            amPmPicker.value = if (hour >= 12) 1 else 0
        }
        amPmPicker.visibility = if (is24Hour) GONE else VISIBLE
    }

    private fun notifyChanged() {
        listener?.onTimeChanged(this, hour, minutePicker.value)
    }
}
