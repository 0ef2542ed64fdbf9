/*
 * Settings for an alarm's captcha challenge, defaulting to numeric codes of length 4 with count 3.
 */
package alarm

import model.CaptchaComplexity

data class CaptchaChallengeModel(
    val alarmId: Int,
    val complexity: CaptchaComplexity = CaptchaComplexity.NUMERIC,
    val length: Int = 4,
    val count: Int = 3,
    val isExisting: Boolean = false
) : AlarmChallenge
