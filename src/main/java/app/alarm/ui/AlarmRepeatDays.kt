/*
 * Decorates a Material date picker by drawing a dot under each day whose weekday is in the alarm's
 * active days. The days also get an extended accessibility description. Only the weekday list
 * travels through a Parcel; the indicator drawables are rebuilt from resources in initialize. The
 * picker must call initialize before it asks for any drawable.
 */
package app.alarm.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.color.MaterialColors
import com.google.android.material.datepicker.DayViewDecorator
import com.quanobex.moonworshipper.R
import java.util.Calendar

/**
 * Calendar day decorator that marks the weekdays on which the alarm repeats.
 */
class AlarmRepeatDays : DayViewDecorator, Parcelable {
    /**
     * Holds Calendar.DAY_OF_WEEK values and is matched against them in isAlarmDay. For example, 1
     * means Sunday and 7 means Saturday.
     */
    private val days: List<Int>
    /**
     * Stays null until initialize runs, and selectDayDrawable dereferences it with !!.
     */
    private var indicatorDrawables: IndicatorDrawables? = null

    // Construct from AlarmModel
    constructor(alarmModel: AlarmUiModel) {
        days = alarmModel.activeDays
    }

    /**
     * Used only by CREATOR when rebuilding from a Parcel.
     */
    private constructor(days: List<Int>) {
        this.days = days
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlarmRepeatDays> =
            object : Parcelable.Creator<AlarmRepeatDays> {
                override fun createFromParcel(parcel: Parcel): AlarmRepeatDays {
                    // A null array becomes an empty list, so no day is marked.
                    return AlarmRepeatDays(parcel.createIntArray()?.toList() ?: emptyList())
                }

                override fun newArray(size: Int): Array<AlarmRepeatDays?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the day list is written, so an unparcelled instance needs initialize again before
     * drawing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeIntArray(days.toIntArray())
    }

    override fun initialize(context: Context) {
        indicatorDrawables = IndicatorDrawables(context)
    }

    override fun getContentDescription(
        context: Context,
        year: Int,
        month: Int,
        day: Int,
        valid: Boolean,
        selected: Boolean,
        day_string: CharSequence?
    ): CharSequence? {
        // Invalid days always keep the picker's own text, even when their weekday matches.
        if (valid && isAlarmDay(year, month, day)) {
            return String.format(context.getString(R.string.bedtime_label), day_string)
        }
        // Revert to the default text
        return day_string
    }


    /**
     * The branches are checked in order. Invalid days get a transparent dot first. A selected
     * alarm day uses onPrimary so it stays visible on the selection's primary fill. Other
     * non-alarm days are transparent. The rest, unselected alarm days, get a primary-colored dot.
     */
    private fun selectDayDrawable(
        year: Int,
        month: Int,
        day: Int,
        valid: Boolean,
        selected: Boolean
    ): Drawable {
        return when {
            !valid -> indicatorDrawables!!.inactiveIndicator
            selected && isAlarmDay(year, month, day) -> indicatorDrawables!!.onPrimaryIndicator
            !isAlarmDay(year, month, day) -> indicatorDrawables!!.inactiveIndicator
            else -> indicatorDrawables!!.activeIndicator
        }
    }

    private fun isAlarmDay(year: Int, month: Int, day: Int): Boolean {
        // Each call builds a fresh Calendar in the default time zone and locale and reads the
        // weekday of the given date. If days holds 2, every Monday matches.
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day, 0, 0, 0)
        if (days.contains(calendar[Calendar.DAY_OF_WEEK])) {
            return true
        }
        return false
    }

    override fun getCompoundDrawableBottom(
        context: Context,
        year: Int,
        month: Int,
        day: Int,
        valid: Boolean,
        selected: Boolean
    ): Drawable {
        return selectDayDrawable(year, month, day, valid, selected)
    }


    /**
     * Built once per initialize. The same drawable objects are then returned for every day cell.
     */
    class IndicatorDrawables(context: Context) {
        private val circleSize: Int
        private val circleMarginBottom: Int
        private val topSpacer: Drawable
        val inactiveIndicator: Drawable
        val activeIndicator: Drawable
        val onPrimaryIndicator: Drawable

        init {
            val resources = context.resources
            circleSize =
                resources.getDimensionPixelSize(R.dimen.cat_picker_demo_circle_indicator_size)
            circleMarginBottom =
                resources.getDimensionPixelOffset(R.dimen.cat_picker_demo_circle_indicator_margin_bottom)
            val circleMarginTop: Int =
                resources.getDimensionPixelSize(R.dimen.cat_picker_demo_circle_indicator_top_spacer_size)
            // MaterialColors throws if the theme does not define the attribute, and the class name
            // is passed for that error message.
            val primaryColor: Int =
                MaterialColors.getColor(
                    context,
                    R.attr.colorPrimary,
                    IndicatorDrawables::class.java.getSimpleName()
                )
            val onPrimaryColor: Int = MaterialColors.getColor(
                context, R.attr.colorOnPrimary, IndicatorDrawables::class.java
                    .getSimpleName()
            )
            topSpacer = createSpacer(circleMarginTop)
            inactiveIndicator = createIndicator(Color.TRANSPARENT)
            activeIndicator = createIndicator(primaryColor)
            onPrimaryIndicator = createIndicator(onPrimaryColor)
        }

        /**
         * Wraps an oval in an InsetDrawable whose bottom inset keeps a gap below it. With a size
         * of 6 px and a margin of 4 px, the bounds are 6 × 10 and the circle fills the top 6 × 6.
         */
        private fun createIndicator(color: Int): Drawable {
            val bg = GradientDrawable()
            bg.setShape(GradientDrawable.OVAL)
            bg.setColor(color)
            bg.setCornerRadius(circleSize.toFloat())
            // Circle with its bottom margin kept as an inset below it
            val indicator: Drawable = InsetDrawable(bg, 0, 0, 0, circleMarginBottom)
            indicator.setBounds(0, 0, circleSize, circleMarginBottom + circleSize)
            return indicator
        }

        /**
         * Returns a transparent square of the given side that only takes up space.
         */
        private fun createSpacer(size: Int): Drawable {
            val spacer: Drawable = ColorDrawable(Color.TRANSPARENT)
            spacer.setBounds(0, 0, size, size)
            return spacer
        }
    }
}
