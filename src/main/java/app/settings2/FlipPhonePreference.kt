/*
 * Holds the flip-phone setting string under "flipPhoneSetting". The value starts null even though
 * defaultValue is "0".
 */
package app.settings2

import app.event.ExitEvent

class FlipPhonePreference(
    override var value: String? = null,
) : ExitEvent {
    override val key = "flipPhoneSetting"
    override val defaultValue = VALUE_DEFAULT

    fun storeValue(newValue: String?) {
        value = newValue
    }

    companion object {
        const val VALUE_DEFAULT: String = "0"
    }
}
