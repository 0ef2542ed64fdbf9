/*
 * Settings for an alarm's math puzzle challenge, defaulting to the easiest difficulty with three
 * questions.
 */
package alarm

import com.quanobex.moonworshipper.alarm.MathPuzzle

data class SetMathPuzzleModel(
    val alarmId: Int,
    val difficulty: MathPuzzle.Difficulty = MathPuzzle.Difficulty.EASIEST,
    val questionCount: Int = 3,
    val isExisting: Boolean = false
) : AlarmChallenge
