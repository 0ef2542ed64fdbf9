package app.personality

/**
 * No-op scorer.
 * Returns 0 for every personality type.
 */
class NullPersonalityScorer : PersonalityScorer {
    /**
     * Always zero, so callers can hold a scorer without null checks.
     */
    override fun score(personalityType: PersonalityType): Int = 0
}
