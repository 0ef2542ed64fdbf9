/*
 * Stores app-wide flags, counters, millisecond timestamps and two Gson-serialized JSON blobs (the
 * ad-unlocked ringtone map and the last weather forecast) in one SharedPreferences instance. Each
 * property reads straight from prefs on every access, so nothing is cached in memory. Most var
 * setters are private and are reached only through the set and increment methods. Writes use the
 * KTX edit block, which applies asynchronously unless commit = true is passed. The stats-card and
 * snooze-dialog checks compare System.currentTimeMillis with stored stamps and round down to whole
 * days.
 */
package com.quanobex.moonworshipper.persistence.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.features.weather.entity.OpenWeatherMapResponse
import app.util.FlavorSelector
import timber.log.Timber
import java.lang.reflect.Type
import java.util.UUID

class AppStatePreferences(sharedPrefs: SharedPreferences, private val gson: Gson) {

    /**
     * Every accessor below reads and writes this one instance, so a value written through it
     * elsewhere is seen on the next read.
     */
    private val prefs = sharedPrefs

    var isClickedTryCloudyButton: Boolean
        get() = prefs.getBoolean("clickedTryCloudyButton", false)
        private set(value) {
            // commit = true writes to disk synchronously before the setter returns, unlike the
            // other setters in this class, which apply asynchronously.
            prefs.edit(commit = true) {
                putBoolean("clickedTryCloudyButton", value)
            }
        }

    fun setClickedTryCloudyButton() {
        isClickedTryCloudyButton = true
    }

    var lastSessionTimestamp: Long
        get() = prefs.getLong("lastSessionTimestamp", 0L)
        private set(value) {
            prefs.edit { putLong("lastSessionTimestamp", value) }
        }

    var sessionCount: Int
        get() = prefs.getInt("sessionCount", 0)
        private set(value) {
            prefs.edit { putInt("sessionCount", value) }
        }

    var lastRingtoneExpirationCheck: Long
        get() = prefs.getLong("last_ringtone_expiration_check", 0L)
        set(value) {
            prefs.edit { putLong("last_ringtone_expiration_check", value) }
        }

    var alarmTimeSetCount: Int
        get() = prefs.getInt("alarmTimeSetCount", 0)
        private set(value) {
            prefs.edit { putInt("alarmTimeSetCount", value) }
        }

    var alarmsSeenCount: Int
        get() = prefs.getInt("alarmsSeenCount", 0)
        private set(value) {
            prefs.edit { putInt("alarmsSeenCount", value) }
        }

    val isDismissedStatsCardForSession: Boolean
        get() = prefs.getBoolean("dismissedStatsCardForSession", false)

    /**
     * The parameter is compared as a number of whole days. On first use lastShown is 0, so days is
     * huge and the card is shown. Example: with a threshold of 3 and a last showing 2.9 days ago,
     * days is 2 and the result is false. At 3.0 days the result is true and statsCardLastShown is
     * restamped, which restarts the wait.
     */
    fun tryShowStatsCard(sessionThreshold: Long): Boolean {
        val lastShown = prefs.getLong("statsCardLastShown", 0L)
        val now = System.currentTimeMillis()
        val days = (now - lastShown) / 24 / 60 / 60 / 1000

        if (days >= sessionThreshold) {
            prefs.edit { putLong("statsCardLastShown", now) }
            return true
        }
        return false
    }

    /**
     * Dismissing also stamps statsCardLastShown, so tryShowStatsCard waits a full threshold from
     * the dismissal. Passing false clears the flag but leaves the stamp as it was.
     */
    fun setDismissedStatsCardForSession(value: Boolean) {
        prefs.edit {
            putBoolean("dismissedStatsCardForSession", value)
            if (value) {
                putLong("statsCardLastShown", System.currentTimeMillis())
            }
        }
    }

    fun setDismissedPremiumCardForSession(value: Boolean) {
        prefs.edit {
            putBoolean("dismissedPremiumCardForSession", value)
            if (value) {
                putLong("premiumCardLastShown", System.currentTimeMillis())
            }
        }
    }

    /**
     * apply() in the setter updates the in-memory map at once, so a read straight after this call
     * already sees the new count, as in onSessionStarted's log line.
     */
    fun incrementSessionCount() {
        val current = sessionCount
        val newValue = current + 1
        sessionCount = newValue
        Timber.i("Session count updated: $current -> $newValue")
    }

    val leaderboardSyncEnabled: Boolean
        get() = prefs.getBoolean("leaderboardSyncEnabled", true)

    /**
     * Reads, modifies and rewrites the whole map. Other entries are kept, an existing key is
     * overwritten, and the full map is serialized back into one JSON string.
     */
    fun saveAdUnlockedRingtone(resourceName: String, unlockTimestamp: Long) {
        val map = getAdUnlockedRingtones().toMutableMap()
        map[resourceName] = unlockTimestamp
        val json = gson.toJson(map)
        prefs.edit { putString("ad_unlocked_ringtones", json) }
    }

    fun removeAdUnlockedRingtone(resourceName: String) {
        val map = getAdUnlockedRingtones().toMutableMap()
        map.remove(resourceName)
        val json = gson.toJson(map)
        prefs.edit { putString("ad_unlocked_ringtones", json) }
    }

    /**
     * A missing key, JSON that parses to null and malformed JSON each give an empty map. Only the
     * malformed case is logged.
     */
    fun getAdUnlockedRingtones(): Map<String, Long> {
        val json = prefs.getString("ad_unlocked_ringtones", null)
        return if (json == null) {
            emptyMap()
        } else {
            try {
                // The TypeToken keeps the generic Map<String, Long> type at runtime, so Gson
                // builds Long values instead of its default Double for numbers.
                val type: Type = object : TypeToken<Map<String, Long>>() {}.type
                gson.fromJson<Map<String, Long>>(json, type) ?: emptyMap()
            } catch (e: Exception) {
                Timber.e(e, "Failed to parse ad-unlocked ringtones")
                emptyMap()
            }
        }
    }

    fun getAdUnlockedRingtoneTimestamp(resourceName: String): Long? {
        return getAdUnlockedRingtones()[resourceName]
    }

    /**
     * The stored value is treated as a future moment: the ringtone counts as active only while
     * that value is later than now, and an absent entry is inactive.
     */
    fun isAdUnlockedRingtoneActive(resourceName: String): Boolean {
        val timestamp = getAdUnlockedRingtoneTimestamp(resourceName) ?: return false

        return timestamp > System.currentTimeMillis()
    }

    var soundPickerOption: Int
        get() = prefs.getInt("soundPickerOption", R.raw.ringtone_interstellar_wind)
        set(value) {
            prefs.edit { putInt("soundPickerOption", value) }
        }

    val shouldShowExplicitExpandLabel: Boolean
        get() = prefs.getBoolean("shouldShowExplicitExpandLabel", true)

    /**
     * True only when a snoozer was flagged less than 7 whole days ago and the dialog was either
     * never shown or last shown 3 or more whole days ago. Example: flagged 2 days ago with the
     * dialog last shown 4 days ago gives 2 < 7 and 4 >= 3, so the result is true. If the dialog
     * was shown 1 day ago, the result is false.
     */
    fun shouldShowSnoozeCounterDialog(): Boolean {
        val detected = prefs.getBoolean("snoozerUserDetected", false)
        val detectedTime = prefs.getLong("snoozerUserDetectedTime", 0L)
        val lastDialogShown = prefs.getLong("lastSnoozeCounterDialogShownTime", 0L)

        val now = System.currentTimeMillis()
        val daysSinceDetected = (now - detectedTime) / (1000 * 60 * 60 * 24)
        val daysSinceLastDialog = (now - lastDialogShown) / (1000 * 60 * 60 * 24)

        return detected && daysSinceDetected < 7 && (lastDialogShown == 0L || daysSinceLastDialog >= 3)
    }

    /**
     * Each call restarts the 7-day window that shouldShowSnoozeCounterDialog checks.
     */
    fun markSnoozerUserDetected() {
        prefs.edit {
            putBoolean("snoozerUserDetected", true)
            putLong("snoozerUserDetectedTime", System.currentTimeMillis())
        }
    }

    fun updateSnoozeCounterDialogShownTime() {
        prefs.edit {
            putLong("lastSnoozeCounterDialogShownTime", System.currentTimeMillis())
        }
    }

    fun setDarkModeTimePicker(value: Boolean) {
        prefs.edit { putBoolean("isDarkModeTimePicker", value) }
    }

    var isRedditCommunityCardDismissed: Boolean
        get() = prefs.getBoolean("redditCommunityCardDismissed", false)
        private set(value) {
            prefs.edit { putBoolean("redditCommunityCardDismissed", value) }
        }

    fun setRedditCommunityCardDismissed() {
        isRedditCommunityCardDismissed = true
    }

    val achievementsEarningEnabled: Boolean
        get() = prefs.getBoolean("achievementsEarningEnabled", FlavorSelector.isWakey())

    val cachedOpenWeatherApiKey: String?
        get() = prefs.getString("cachedOpenWeatherApiKey", null)

    /**
     * Values shorter than 32 characters, the empty string included, are dropped without notice,
     * and any key cached earlier stays in place.
     */
    fun setCachedOpenWeatherApiKey(value: String) {
        if (value.isEmpty()) return

        if (value.length >= 32) {
            prefs.edit { putString("cachedOpenWeatherApiKey", value) }
        }
    }

    /**
     * The first call creates a random UUID and stores it. Later calls return the stored string, so
     * the id stays the same across sessions as long as this key is kept.
     */
    fun getOrCreateUserUuid(): String {
        return prefs.getString("userUuid", null)?.also {
            Timber.d("Using existing user UUID: $it")
        } ?: UUID.randomUUID().toString().also { generated ->
            prefs.edit { putString("userUuid", generated) }
            Timber.d("Generated new user UUID: $generated")
        }
    }

    fun incrementAlarmTimeSetCount() {
        val current = alarmTimeSetCount
        val newValue = current + 1
        alarmTimeSetCount = newValue
        Timber.d("Alarm time set count updated: $current -> $newValue")
    }

    fun incrementAlarmsSeenCount() {
        val current = alarmsSeenCount
        val newValue = current + 1
        alarmsSeenCount = newValue
        Timber.d("Alarms seen count updated: $current -> $newValue")
    }

    /**
     * Removes both per-alarm keys, which are built by appending the alarm id to a fixed prefix.
     * For example, id 7 gives barcodePuzzleForAlarm7.
     */
    fun clearBarcodeForAlarm(alarmId: Int) {
        prefs.edit { remove("barcodePuzzleForAlarm$alarmId") }
        prefs.edit { remove("barcodeLabelForAlarm$alarmId") }
    }

    /**
     * Passing null removes the key, because SharedPreferences treats a null string as a removal.
     */
    fun setBarcodePuzzleForAlarm(alarmId: Int, barcodePuzzle: String?) {
        prefs.edit { putString("barcodePuzzleForAlarm$alarmId", barcodePuzzle) }
    }

    fun getBarcodePuzzleForAlarm(alarmId: Int): String? {
        return prefs.getString("barcodePuzzleForAlarm$alarmId", null)
    }

    fun setBarcodeLabelForAlarm(alarmId: Int, barcodeLabel: String?) {
        prefs.edit { putString("barcodeLabelForAlarm$alarmId", barcodeLabel) }
    }

    fun getBarcodeLabelForAlarm(alarmId: Int): String? {
        return prefs.getString("barcodeLabelForAlarm$alarmId", null)
    }

    fun setCurrentRunningAlarmId(alarmId: Int) {
        prefs.edit { putInt("currentRunningAlarmId", alarmId) }
    }

    /**
     * Reads as -1 when no running alarm id has been stored.
     */
    val currentRunningAlarmId: Int
        get() = prefs.getInt("currentRunningAlarmId", -1)

    /**
     * The count is incremented before the timestamp is saved, and the log reads sessionCount
     * again, so it shows the incremented total.
     */
    fun onSessionStarted() {
        val currentTime = System.currentTimeMillis()
        incrementSessionCount()
        saveLastSessionTimestamp(currentTime)
        Timber.i("New session started. Total sessions: $sessionCount, Timestamp: $currentTime")
    }

    private fun saveLastSessionTimestamp(timestamp: Long) {
        lastSessionTimestamp = timestamp
    }

    fun getLastForecastTime(): Long {
        return prefs.getLong("lastForecastTime", 0L)
    }

    fun getLastForecast(): OpenWeatherMapResponse? {
        val json = prefs.getString("lastForecast", null)
        return json?.let { gson.fromJson(it, OpenWeatherMapResponse::class.java) }
    }

    /**
     * The forecast and its time are written in two separate edits. getLastForecastTime returns 0
     * until the first save.
     */
    fun saveForecast(responseObj: OpenWeatherMapResponse, now: Long) {
        prefs.edit { putString("lastForecast", gson.toJson(responseObj)) }
        prefs.edit { putLong("lastForecastTime", now) }
    }
}
