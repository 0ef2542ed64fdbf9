package app.preferences

object PreferenceValues {
    // Returns the current value of the preference, failing when it has not been set.
    fun getNonNullValue(preference: Preference<*>): Any {
        // The !! throws NullPointerException, so set value before calling.
        return preference.value!!
    }

    // The loaded value, or the preference's default when none is loaded.
    @JvmStatic
    fun valueOrDefault(preference: Preference<*>): Any? = preference.value ?: preference.defaultValue
}
