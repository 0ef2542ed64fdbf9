/*
 * Holds the first-day-of-week setting as a string that starts at "default". dispatchToCallback
 * turns the current string into exactly one Callback call.
 */
package app.settings2

import app.event.ExitEvent

class FirstDayOfWeekPreference(
    override var value: String? = DEFAULT,
) : ExitEvent {
    override val key = "first_day_of_week"
    override val defaultValue = DEFAULT

    /**
     * "sunday" calls onSunday and "monday" calls onMonday. Null, "default" and any other string,
     * such as "tuesday", all go to onDefault.
     */
    fun dispatchToCallback(callback: Callback) {
        when (value) {
            VALUE_SUNDAY -> callback.onSunday()
            VALUE_MONDAY -> callback.onMonday()
            else -> callback.onDefault()
        }
    }

    fun storeValue(newValue: String?) {
        value = newValue
    }

    interface Callback {
        fun onDefault()

        fun onSunday()

        fun onMonday()
    }

    companion object {
        const val DEFAULT = "default"

        const val VALUE_SUNDAY = "sunday"
        const val VALUE_MONDAY = "monday"
    }
}
