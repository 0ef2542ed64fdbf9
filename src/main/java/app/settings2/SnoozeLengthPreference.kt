/*
 * Holds the snooze length as a numeric string under "snoozeLength_v2", with "5" as the default.
 */
package app.settings2

import app.event.ExitEvent

class SnoozeLengthPreference(
    override var value: String? = null,
) : ExitEvent {
    override val key = "snoozeLength_v2"
    override val defaultValue = "5"

    /**
     * Requires value to be set to a numeric string, since it is unwrapped and parsed. For example,
     * "10" gives 10.
     */
    val valueAsInt: Int
        get() = value!!.toInt()

    fun storeValue(newValue: String?) {
        value = newValue
    }
}
