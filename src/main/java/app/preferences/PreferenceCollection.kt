package app.preferences

/**
 * Preferences that are saved together.
 */
interface PreferenceCollection {
    fun collection(): Collection<Preference<*>>
}
