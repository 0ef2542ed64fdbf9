package app.personality

/**
 * No-op response provider.
 * Returns null for all responses.
 */
class NullResponseProvider : ResponseProvider {
    /**
     * Every lookup misses, whatever personality type or action is passed.
     */
    override fun getResponse(personalityType: PersonalityType, action: ResponseAction): PersonalityResponse? = null
}
