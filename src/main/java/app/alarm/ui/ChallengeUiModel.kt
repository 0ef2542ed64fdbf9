package app.alarm.ui

import model.CaptchaComplexity

/**
 * Subclasses override alarmId and isExisting in their data-class constructors, so these values are
 * part of equals, hashCode, copy and toString.
 */
sealed class ChallengeUiModel(open val alarmId: Int, open val isExisting: Boolean) {

    /**
     * Model for a phrase typing challenge.
     * @param phrase of challenge
     */
    data class PhraseTypingChallengeModel(
        override val alarmId: Int,
        override val isExisting: Boolean,
        val phrase: String
    ) : ChallengeUiModel(alarmId, isExisting)

    /**
     * Model for a captcha typing challenge.
     */
    data class CaptchaTypingChallengeModel(
        override val alarmId: Int,
        override val isExisting: Boolean,
        val complexity: CaptchaComplexity,
        val length: Int,
        val count: Int
    ) : ChallengeUiModel(alarmId, isExisting)
}
