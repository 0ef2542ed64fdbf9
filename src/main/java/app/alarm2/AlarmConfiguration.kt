package app.alarm2

/**
 * Data class representing complete alarm configuration attributes
 */
data class AlarmConfiguration(
    val graduallyIncreaseVolume: Boolean,
    val volumeFadeInDuration: Long,
    val snoozeEnabled: Boolean,
    val snoozeLengthMinutes: Int,
    val flipPhoneSetting: String,
    val timeFormatOverride: String,
    val silenceAfterSetting: Int,
    val snoozeAfterSetting: Int,
    val currentSnoozeCount: Long,
    val defaultRingtoneUri: String,
    val defaultRingtoneType: String
)
