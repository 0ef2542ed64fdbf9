/*
 * Wraps a SharedPreferences instance with typed getters and keeps six StateFlows in step with six
 * watched keys. Each flow is seeded from its getter at construction. After that, a change listener
 * registered in init maps the changed key to its flow and re-reads the getter, so writes through
 * this SharedPreferences object, including this class's own setters, reach collectors. The getters
 * always return live values, while the flows change only for the watched keys.
 */
package com.quanobex.moonworshipper.persistence.preferences

import app.alarm.prefs.ObbeLiaPreference
import android.content.SharedPreferences
import android.media.RingtoneManager
import androidx.core.content.edit
import app.util.FlavorSelector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.prefs.parseTimeFormat
import app.prefs.parseWeekStart

class ObservableSettings(private val sharedPreferences: SharedPreferences) {

    companion object {
        private fun onPreferenceChanged(settings: ObservableSettings, sharedPreferences: SharedPreferences, key: String?) {
            // A null key or any key not listed matches no branch and leaves every flow unchanged.
            // Each branch goes through the getter, so a removed key pushes the same default a
            // reader would see.
            when (key) {
                "default_ringtone_type" -> settings.ringtoneTypeFlow.value = settings.defaultRingtoneType
                "default_ringtone_uri" -> settings.ringtoneUriFlow.value = settings.defaultRingtoneUri
                "time_format_override" -> settings.timeFormatFlow.value = parseTimeFormat(settings.timeFormat)
                "first_day_of_week" -> settings.firstDayOfWeekFlow.value = parseWeekStart(settings.firstDayOfWeek)
                "vacationMode" -> settings.vacationModeFlow.value = settings.vacationMode
                "alarm_obbelia_timestamp" -> settings.obbeLiaTimestampFlow.value = settings.obbeLiaTimestamp
            }
        }
    }

    /**
     * Kept in a field because SharedPreferences holds listeners only through weak references. An
     * inline lambda could be garbage collected and stop receiving changes.
     */
    private val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { register: SharedPreferences, key: String? ->
            onPreferenceChanged(this, register, key)
        }

    /**
     * These initializers call getters that read the constructor property sharedPreferences, which
     * is already set at this point. The flows are declared before init, so they exist before the
     * listener can fire.
     */
    private val timeFormatFlow = MutableStateFlow(parseTimeFormat(timeFormat))
    private val firstDayOfWeekFlow = MutableStateFlow(parseWeekStart(firstDayOfWeek))
    private val ringtoneUriFlow = MutableStateFlow(defaultRingtoneUri)
    private val ringtoneTypeFlow = MutableStateFlow(defaultRingtoneType)
    private val obbeLiaTimestampFlow = MutableStateFlow(obbeLiaTimestamp)
    private val vacationModeFlow = MutableStateFlow(vacationMode)

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    val timeFormat: String?
        get() = sharedPreferences.getString("time_format_override", "0")

    val firstDayOfWeek: String?
        get() = sharedPreferences.getString("first_day_of_week", "default")

    val defaultRingtoneUri: String
        get() = sharedPreferences.getString("default_ringtone_uri", fallbackRingtoneUri()) ?: fallbackRingtoneUri()

    // Flavor-specific ringtone used when none has been stored yet
    private fun fallbackRingtoneUri(): String =
        FlavorSelector.select(
            { "wakey://ringtone_alarma_clocka" },
            { "wakey://ringtone_bold_minute" },
            { "wakey://ringtone_bold_minute" },
            sixth = { "wakey://cartoon_1" },
            ninth = { RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString() },
        )

    // Flavor-specific ringtone type used when none has been stored yet
    private fun fallbackRingtoneType(): String =
        FlavorSelector.select(
            { "wakey" },
            { "wakey" },
            { "wakey" },
            sixth = { "wakey" },
            ninth = { "device" },
        )

    val obbeLiaTimestamp: Long
        get() = sharedPreferences.getLong("alarm_obbelia_timestamp", ObbeLiaPreference().defaultValue)

    /**
     * Writing here fires the listener, which pushes the new value into vacationModeFlow.
     */
    var vacationMode: Boolean
        get() = sharedPreferences.getBoolean("vacationMode", false)
        set(value) {
            sharedPreferences.edit().apply {
                putBoolean("vacationMode", value)
                apply()
            }
        }

    val snoozePersonality: String
        get() = sharedPreferences.getString("snoozebot_personality", "SNARKY")
                ?: "SNARKY"

    val isWakeyMaterialTimePicker: Boolean
        get() = sharedPreferences.getBoolean("wakeyMaterialTimePicker", false)

    val isMaterialTimePickerKeyboardMode: Boolean
        get() = sharedPreferences.getBoolean("materialTimePickerKeyboardMode", false)

    /**
     * StateFlow skips a value equal to its current one, so rewriting an unchanged preference does
     * not emit again.
     */
    val timeFormatFlow2 = timeFormatFlow.asStateFlow()
    val firstDayOfWeekFlow2 = firstDayOfWeekFlow.asStateFlow()
    val ringtoneUriFlow2: StateFlow<String>
        get() = ringtoneUriFlow
    val ringtoneTypeFlow2: StateFlow<String>
        get() = ringtoneTypeFlow
    val obbeLiaTimestampFlow2: StateFlow<Long>
        get() = obbeLiaTimestampFlow
    val vacationModeFlow2: StateFlow<Boolean>
        get() = vacationModeFlow

    val defaultRingtoneType: String
        get() = sharedPreferences.getString("default_ringtone_type", fallbackRingtoneType()) ?: fallbackRingtoneType()

    fun isAnalyticsOptIn(): Boolean {
        return sharedPreferences.getBoolean("analytics_opt_in", true)
    }

    fun setAnalyticsOptIn(optIn: Boolean) {
        sharedPreferences.edit {
            putBoolean("analytics_opt_in", optIn)
        }
    }

    fun setConsentDialogShown(shown: Boolean) {
        // commit = true writes synchronously before returning, whereas setAnalyticsOptIn applies
        // asynchronously.
        sharedPreferences.edit(commit = true) { putBoolean("consentDialogShown", shown) }
    }

    /**
     * Saves the selected ringtone URI and type to SharedPreferences.
     */
    fun setDefaultRingtone(uri: String, type: String) {
        // Both keys go into one edit and are applied together. The listener then updates
        // ringtoneUriFlow and ringtoneTypeFlow in turn.
        sharedPreferences.edit {
            putString("default_ringtone_uri", uri)
            putString("default_ringtone_type", type)
        }
    }

    /**
     * The stored Int is divided by 10. The default 5 gives 0.5f, and a stored 7 gives 0.7f.
     */
    val challengeAlarmVolume: Float
        get() {
            val progress: Int = sharedPreferences.getInt("challengeAlarmVolume", 5)
            return progress / 10.0f
        }
}
