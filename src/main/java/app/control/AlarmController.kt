package app.control

import app.random3.RandomStringGenerator
import com.xo.pixels.alarm.data.entity.TypingChallengeEntity

/**
 * The typing challenge of a ringing alarm: the texts to type in turn (its phrase once, or count
 * captchas of its length and complexity) and how many are typed right.
 */
class AlarmController(challenge: TypingChallengeEntity) {

    private val texts: List<String> = when (challenge) {
        is TypingChallengeEntity.PhraseChallengeEntity -> listOf(challenge.phrase)
        is TypingChallengeEntity.CaptchaChallengeEntity ->
            List(challenge.count) { RandomStringGenerator.generate(challenge.length, challenge.complexity) }
    }

    var done: Int = 0
        private set

    val total: Int get() = texts.size
    val current: String get() = texts[done]
    val isSolved: Boolean get() = done >= texts.size

    /** A typed text: a right one moves on to the next text; a wrong one changes nothing. */
    fun submit(typed: String): Boolean {
        val right = typed.trim() == current
        if (right) done++
        return right
    }
}
