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
import cr.a_2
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
        // The callback gets exactly one result: posted through the store's handler from the
        // executor, or called directly on this thread if setup fails before the task is queued.
        try {
            a_2.a.a("LoadAlarmConfigurationUseCase: Loading configuration for alarm %s", alarmId)

            // Get preference store from component
            val component = App.component.componentFor(context)
            val preferenceStore = component.preferenceStore()

            // Load the preferences on the store's executor
            preferenceStore.executor.execute {
                // Any failure in this block discards every value read so far and replaces the
                // whole configuration with the fallback.
                try {
                    val increaseVolumeSetting = preferenceStore.loadPreference(IncreaseVolumeSetting())
                    val volumeFadeInSetting = preferenceStore.loadPreference(VolumeFadeInSetting())
                    val snoozeEnabled = preferenceStore.loadPreference(SnoozeEnabledSetting())
                    val snoozeLength = preferenceStore.loadPreference(SnoozeLengthPreference())
                    val flipPhoneSetting = preferenceStore.loadPreference(FlipPhonePreference())
                    val timeFormatSetting = preferenceStore.loadPreference(app.settings2.TimeFormatOverridePreference())
                    val silenceAfterSetting = preferenceStore.loadPreference(SilenceAfterSetting())
                    val snoozeAfterSetting = preferenceStore.loadPreference(SnoozeAfterSetting())
                    // Only the action counter is keyed by alarmId; every other setting is shared
                    // by all alarms.
                    val alarmIterationPref = preferenceStore.loadPreference(ActionCounter(alarmId))

                    // The ringtone comes from userPreferencesRepository, not the preference store.
                    val ringtoneUri = userPreferencesRepository.defaultRingtoneUri
                    val ringtoneType = userPreferencesRepository.defaultRingtoneType

                    a_2.a.a("LoadAlarmConfigurationUseCase: All preferences loaded successfully for alarm %s", alarmId)

                    // Missing values take literals here, not each preference's defaultValue as in
                    // createFallbackConfiguration; the two paths agree only while those match.
                    // Example: an unset silence-after gives -1.
                    val configuration = AlarmConfiguration(
                        isIncreasingVolume = increaseVolumeSetting.value ?: true,
                        fadeInDurationMillis = volumeFadeInSetting.durationMillis,
                        snoozeEnabled = snoozeEnabled.value ?: true,
                        snoozeTimeMinutes = snoozeLength.valueAsInt,
                        flipPhoneOver = flipPhoneSetting.value ?: "disabled",
                        timeFormatOverride = timeFormatSetting.value ?: "auto",
                        silenceAfterMinutes = silenceAfterSetting.value?.toInt() ?: -1,
                        snoozeAfterMinutes = snoozeAfterSetting.value?.toInt() ?: -1,
                        alarmIteration = alarmIterationPref.value ?: 0L,
                        wakeyRingtoneUri = ringtoneUri,
                        wakeyRingtoneType = ringtoneType ?: "wakey"
                    )

                    // Deliver the success result through the store's handler
                    preferenceStore.handler.post {
                        // The callback runs on the handler's thread, not the executor's.
                        callback(ConfigResult.Success(configuration))
                    }
                } catch (exception: Exception) {
                    a_2.a.e(exception, "LoadAlarmConfigurationUseCase: Failed to load preferences, falling back to defaults")
                    val fallbackConfiguration = createFallbackConfiguration(alarmId)
                    preferenceStore.handler.post {
                        callback(ConfigResult.Error(exception, fallbackConfiguration))
                    }
                }
            }
        } catch (e: Exception) {
            // Reached when the component, store or executor call throws; the callback then runs
            // synchronously on the caller's thread.
            a_2.a.e(e, "LoadAlarmConfigurationUseCase: Critical error during configuration loading")
            val fallbackConfiguration = createFallbackConfiguration(alarmId)
            callback(ConfigResult.Error(e, fallbackConfiguration))
        }
    }
    
    /**
     * Create a fallback configuration with safe default values
     * This ensures the alarm can still function even if preferences fail to load
     */
    fun createFallbackConfiguration(alarmId: Int): AlarmConfiguration {
        a_2.a.a("LoadAlarmConfigurationUseCase: Creating fallback configuration for alarm %s", alarmId)
        
        // Built only from each preference's defaultValue, so no preference is read from the store
        // here; ringtone values still come from userPreferencesRepository.
        return AlarmConfiguration(
            isIncreasingVolume = IncreaseVolumeSetting().defaultValue,
            fadeInDurationMillis = VolumeFadeInSetting().defaultValue.toLong(),
            snoozeEnabled = SnoozeEnabledSetting().defaultValue,
            snoozeTimeMinutes = SnoozeLengthPreference().defaultValue.toInt(),
            flipPhoneOver = FlipPhonePreference().defaultValue,
            timeFormatOverride = app.settings2.TimeFormatOverridePreference().defaultValue,
            silenceAfterMinutes = SilenceAfterSetting().defaultValue.toInt(),
            snoozeAfterMinutes = SnoozeAfterSetting().defaultValue.toInt(),
            alarmIteration = ActionCounter(alarmId).defaultValue,
            wakeyRingtoneUri = userPreferencesRepository.defaultRingtoneUri,
            wakeyRingtoneType = userPreferencesRepository.defaultRingtoneType ?: "wakey"
        )
    }
}
