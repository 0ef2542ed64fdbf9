/*
 * Holds the day/night theme setting as a string under the key "dayNightTheme". A
 * default-constructed instance starts with a null value.
 */
package app.settings2

import app.event.ExitEvent
import app.util.FlavorSelector

class DayNightThemePreference(
    override var value: String? = null,
) : ExitEvent {
    override val key = "dayNightTheme"
    /**
     * The default is not stored. Each read calls FlavorSelector.resolve again with these candidate
     * lambdas.
     */
    override val defaultValue: String?
        get() = FlavorSelector.resolve(
            { "dark" },
            { "system" },
            { "system" },
            core = { "dark" },
            play = { "light" },
        )

    fun storeValue(newValue: String?) {
        value = newValue
    }

    companion object
}
