package app.settings2

import app.event.ExitEvent

class WeatherDismissPreference(
    override var value: String? = null,
) : ExitEvent {
    override val key = "weatherDismiss"
    override val defaultValue = "1"

    /**
     * A default-constructed instance reads the default here, because value starts null, not "1".
     */
    val valueAsInt: Int
        get() = (value ?: defaultValue).toInt()

    fun storeValue(newValue: String?) {
        value = newValue
    }
}
