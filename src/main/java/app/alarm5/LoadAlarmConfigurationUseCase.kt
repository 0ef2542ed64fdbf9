/*
 * Builds an AlarmConfiguration for one alarm and hands it to a callback wrapped in a ConfigResult.
 * Settings are read from the App preference store on that store's executor, while ringtone
 * defaults come from the injected ObservableSettings. On success, ConfigResult.Success is posted
 * through the store's handler. If a read fails inside the task, an Error carrying the exception
 * and a defaults-based fallback is posted the same way. If setup throws before the task is queued,
 * the callback runs synchronously on the caller's thread, so callers cannot assume which thread
 * delivers the result.
 */
package app.alarm5

import android.content.Context
import app.alarm.prefs.ActionCounter
import app.alarm2.AlarmConfiguration
import app.alarm2.ConfigResult
import app.settings2.FlipPhonePreference
import app.settings2.IncreaseVolumeSetting
import app.settings2.SilenceAfterSetting
import app.settings2.SnoozeAfterSetting
import app.settings2.SnoozeEnabledSetting
import app.settings2.SnoozeLengthPreference
import app.settings2.VolumeFadeInSetting
import timber.log.Timber
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.persistence.preferences.ObservableSettings

/**
 * Use case for loading alarm configuration from preferences
 */
class LoadAlarmConfigurationUseCase(
    private val context: Context,
    private val userPreferencesRepository: ObservableSettings
) {
    
    /**
     * Load configuration for the specified alarm ID
     * Passes the callback a ConfigResult containing either the loaded configuration or a fallback configuration with error info
     */
    fun loadConfiguration(alarmId: Int, callback: (ConfigResult) -> Unit) {
        try {
            Timber.d("LoadAlarmConfigurationUseCase: Loading configuration for alarm %s", alarmId)

            // The store is resolved inside the outer try, so a failure here takes the synchronous
            // error path.
            val preferenceStore = App.from(context).preferences

            // Load the preferences on the store's executor
            preferenceStore.getExecutor().execute {
                // Any exception from the reads or from building the configuration is caught below
                // and turned into a posted Error result.
                try {
                    val increaseVolumeSetting = preferenceStore[IncreaseVolumeSetting()]
                    val volumeFadeInSetting = preferenceStore[VolumeFadeInSetting()]
                    val snoozeEnabled = preferenceStore[SnoozeEnabledSetting()]
                    val snoozeLength = preferenceStore[SnoozeLengthPreference()]
                    val flipPhoneSetting = preferenceStore[FlipPhonePreference()]
                    val timeFormatSetting = preferenceStore[app.settings2.TimeFormatOverridePreference()]
                    val silenceAfterSetting = preferenceStore[SilenceAfterSetting()]
                    val snoozeAfterSetting = preferenceStore[SnoozeAfterSetting()]
                    // The counter is keyed by this alarm's ID and supplies currentSnoozeCount; a
                    // null value becomes 0L below.
                    val alarmIterationPref = preferenceStore[ActionCounter(alarmId)]

                    // The URI is passed through unchanged, so it may be null. Only the type gets a
                    // literal default.
                    val ringtoneUri = userPreferencesRepository.defaultRingtoneUri
                    val ringtoneType = userPreferencesRepository.defaultRingtoneType

                    Timber.d("LoadAlarmConfigurationUseCase: All preferences loaded successfully for alarm %s", alarmId)

                    // Null setting values are replaced here with literals such as true,
                    // "disabled", "auto", -1 and 0L, not with each setting's defaultValue, which
                    // the fallback uses instead. For example, a null snoozeEnabled value yields
                    // true here.
                    val configuration = AlarmConfiguration(
                        graduallyIncreaseVolume = increaseVolumeSetting.value ?: true,
                        volumeFadeInDuration = volumeFadeInSetting.durationMillis,
                        snoozeEnabled = snoozeEnabled.value ?: true,
                        snoozeLengthMinutes = snoozeLength.valueAsInt,
                        flipPhoneSetting = flipPhoneSetting.value ?: "disabled",
                        timeFormatOverride = timeFormatSetting.value ?: "auto",
                        silenceAfterSetting = silenceAfterSetting.value?.toInt() ?: -1,
                        snoozeAfterSetting = snoozeAfterSetting.value?.toInt() ?: -1,
                        currentSnoozeCount = alarmIterationPref.value ?: 0L,
                        defaultRingtoneUri = ringtoneUri,
                        defaultRingtoneType = ringtoneType ?: "wakey"
                    )

                    // Deliver the success result through the store's handler
                    preferenceStore.getHandler().post {
                        // The callback runs on the handler's thread, not on the executor thread
                        // that did the reads.
                        callback(ConfigResult.Success(configuration))
                    }
                } catch (exception: Exception) {
                    Timber.e(exception, "LoadAlarmConfigurationUseCase: Failed to load preferences, falling back to defaults")
                    val fallbackConfiguration = createFallbackConfiguration(alarmId)
                    preferenceStore.getHandler().post {
                        callback(ConfigResult.Error(exception, fallbackConfiguration))
                    }
                }
            }
        } catch (e: Exception) {
            // This error callback is invoked directly, before loadConfiguration returns.
            Timber.e(e, "LoadAlarmConfigurationUseCase: Critical error during configuration loading")
            val fallbackConfiguration = createFallbackConfiguration(alarmId)
            callback(ConfigResult.Error(e, fallbackConfiguration))
        }
    }
    
    /**
     * Create a fallback configuration with safe default values
     * This ensures the alarm can still function even if preferences fail to load
     */
    fun createFallbackConfiguration(alarmId: Int): AlarmConfiguration {
        // The method is public, so callers may also use it directly without going through
        // loadConfiguration.
        Timber.d("LoadAlarmConfigurationUseCase: Creating fallback configuration for alarm %s", alarmId)
        
        // Every setting field comes from that setting's defaultValue, converted with toLong or
        // toInt to match the field types. Only the two ringtone fields read the repository, and a
        // null type becomes "wakey", as on the success path.
        return AlarmConfiguration(
            graduallyIncreaseVolume = IncreaseVolumeSetting().defaultValue,
            volumeFadeInDuration = VolumeFadeInSetting().defaultValue.toLong(),
            snoozeEnabled = SnoozeEnabledSetting().defaultValue,
            snoozeLengthMinutes = SnoozeLengthPreference().defaultValue.toInt(),
            flipPhoneSetting = FlipPhonePreference().defaultValue,
            timeFormatOverride = app.settings2.TimeFormatOverridePreference().defaultValue,
            silenceAfterSetting = SilenceAfterSetting().defaultValue.toInt(),
            snoozeAfterSetting = SnoozeAfterSetting().defaultValue.toInt(),
            currentSnoozeCount = ActionCounter(alarmId).defaultValue,
            defaultRingtoneUri = userPreferencesRepository.defaultRingtoneUri,
            defaultRingtoneType = userPreferencesRepository.defaultRingtoneType ?: "wakey"
        )
    }
}
