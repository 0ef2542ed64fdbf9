/*
 * Settings for an alarm's tap challenge, defaulting to a tap count of 10.
 */
package alarm

data class SetTapPuzzleModel(
    val alarmId: Int,
    val tapCount: Int = 10,
    val isExisting: Boolean = false
) : AlarmChallenge
