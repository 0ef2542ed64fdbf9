/*
 * Bundles the values the UI needs to show one alarm into a single Serializable data class. It
 * carries raw values such as hour, minute, bedTime and upcomingAlarmTimestamp next to matching
 * String fields. Every field is read-only except alarmDesignEntity, which can be reassigned after
 * construction; because this is a data class, reassigning it changes equality and hashCode.
 */
package app.alarm.ui

import com.xo.pixels.alarm.data.entity.AlarmDesignEntity
import app.ringtone5.AlarmRingtone
import com.quanobex.moonworshipper.alarm.MathPuzzle
import model.alarm.AlarmTimeInput
import puzzle.PuzzleType
import java.io.Serializable

/**
 * UI model of a single alarm.
 */
data class AlarmUiModel(
    val formattedAlarmTime: String,
    val isActive: Boolean,
    val id: Int,
    val icon: AlarmIcon,
    val label: ItemLabel,
    val collapsedLabel: String,
    val ringtone: String,
    val isWeatherForecastEnabled: Boolean,
    val challengeModel: ChallengeUiModel?,
    val puzzle: String,
    val puzzleType: PuzzleType,
    val puzzleIcon: Int?,
    val puzzleCount: Int,
    val mathPuzzleDifficultyEnum: MathPuzzle.Difficulty,
    val isVibrateActive: Boolean,
    val ringtoneData: AlarmRingtone,
    val showDismissButton: Boolean,
    val upcomingAlarmTimestamp: Long?,
    val formattedUpcomingAlarmTime: String?,
    val activeDays: List<Int>,
    val hour: Int,
    val minute: Int,
    val bedTime: AlarmTimeInput?,
    val formattedBedTime: String?,
    val pauseDuration: String?,
    val weekdays: Map<Int, String>,
    val wakeupCheck: AlarmWakeupCheckUiModel,
    val fullscreenBedtimeReminder: Boolean,
    val buddyEntity : SerializableBase? = null,
    var alarmDesignEntity : AlarmDesignEntity? = null,

    val shouldShowExplicitExpandLabel: Boolean
) : Serializable {

    /**
     * Tests bedTime alone, not formattedBedTime, so the two nullable fields can disagree.
     */
    fun hasBedTime(): Boolean {
        return bedTime != null
    }
}
