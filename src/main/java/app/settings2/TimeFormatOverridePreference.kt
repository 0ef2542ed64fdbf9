/*
 * Holds the time-format override string under "time_format_override". The value starts null even
 * though defaultValue is "0".
 */
package app.settings2

import app.event.ExitEvent

class TimeFormatOverridePreference(
    override var value: String? = null,
) : ExitEvent {
    override val key = "time_format_override"
    override val defaultValue = VALUE_DEFAULT

    fun storeValue(newValue: String?) {
        value = newValue
    }

    companion object {
        const val VALUE_DEFAULT: String = "0"
    }
}
