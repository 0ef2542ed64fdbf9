/*
 * Holds the weather temperature unit string under "weatherTemperature". The value starts null even
 * though defaultValue is "c".
 */
package app.settings2

import app.event.ExitEvent

class WeatherTemperaturePreference(
    override var value: String? = null,
) : ExitEvent {
    override val key = "weatherTemperature"
    override val defaultValue = VALUE_DEFAULT

    fun storeValue(newValue: String?) {
        value = newValue
    }

    companion object {
        const val VALUE_DEFAULT: String = "c"
    }
}
