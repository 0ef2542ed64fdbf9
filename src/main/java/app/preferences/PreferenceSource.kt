package app.preferences

/**
 * Several preferences saved together.
 */
interface PreferenceSource {
    fun preferences(): Collection<Preference2>
}
