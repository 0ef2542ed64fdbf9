/*
 * Typing challenges form a closed set whose variants pass a fixed challengeType to
 * ChallengeEntity: captcha with complexity, length and count, or a typed phrase.
 */
package com.xo.pixels.alarm.data.entity

import androidx.annotation.Keep
import model.CaptchaComplexity

@Keep
sealed class TypingChallengeEntity(challengeType: String) : ChallengeEntity(challengeType) {

    data class CaptchaChallengeEntity(
        val complexity: CaptchaComplexity, val length: Int, val count: Int,
    ) : TypingChallengeEntity(challengeType = "captcha")

    data class PhraseChallengeEntity(val phrase: String) : TypingChallengeEntity(
        challengeType = "phrase",
    )

}
