package app.preferences

object PreferenceValues {
    // Returns the current value of the preference, failing when it has not been set.
    fun getNonNullValue(preference: Preference<*>): Any {
        // The !! throws NullPointerException, so set value before calling.
        return preference.value!!
    }
}
