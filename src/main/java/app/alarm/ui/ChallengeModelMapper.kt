package app.alarm.ui

import app.alarm.ui.ChallengeUiModel.CaptchaTypingChallengeModel
import app.alarm.ui.ChallengeUiModel.PhraseTypingChallengeModel
import com.xo.pixels.alarm.data.entity.ChallengeEntity
import com.xo.pixels.alarm.data.entity.TypingChallengeEntity

/**
 * This mapper is responsible for mapping a ChallengeEntity
 * to ChallengeUiModel, which can be represented by our UI.
 */
abstract class ChallengeModelMapper {
    companion object {
        /**
         * Returns null both for a null entity and for any entity that is not one of the two typing
         * challenges.
         */
        fun createChallengeModel(alarmId: Int, entity: ChallengeEntity?): ChallengeUiModel? {
            // No challenge, just return null.
            if (entity == null) {
                return null
            }

            // Phrase challenge
            return if (entity is TypingChallengeEntity.PhraseChallengeEntity) {
                // isExisting is always true for models built here, because they are created from
                // an entity rather than from scratch.
                PhraseTypingChallengeModel(
                    alarmId = alarmId,
                    isExisting = true,
                    phrase = entity.phrase
                )

                // Captcha challenge
            } else if (entity is TypingChallengeEntity.CaptchaChallengeEntity) {
                CaptchaTypingChallengeModel(
                    alarmId = alarmId,
                    isExisting = true,
                    complexity = entity.complexity,
                    length = entity.length,
                    count = entity.count
                )

                // No type, just empty.
            } else {
                // An unhandled ChallengeEntity subtype looks the same as having no challenge at
                // all.
                null
            }
        }
    }
}
