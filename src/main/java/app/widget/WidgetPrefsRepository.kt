/*
 * Stores three nullable strings under fixed keys. Each setter writes one key with commit(), which
 * blocks until the write finishes and returns whether it succeeded. Passing null removes the key,
 * so the matching getter then returns null.
 */
package app.widget

import android.content.Context
import android.content.SharedPreferences

/**
 * Owns reading/writing of the widget-related values persisted in the "WidgetPrefs" SharedPreferences.
 */
class WidgetPrefsRepository(context: Context) {

    /**
     * Every instance opens the same private file, so values written through one instance are
     * visible to all others.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("WidgetPrefs", Context.MODE_PRIVATE)

    fun getUpcomingAlarmLabel(): String? = prefs.getString(KEY_UPCOMING_ALARM_LABEL, null)

    fun getFormattedAlarmTime(): String? = prefs.getString(KEY_FORMATTED_ALARM_TIME, null)

    fun getLongWidgetLabel(): String? = prefs.getString(KEY_LONG_WIDGET_LABEL, null)

    fun setUpcomingAlarmLabel(value: String?): Boolean =
        prefs.edit().putString(KEY_UPCOMING_ALARM_LABEL, value).commit()

    fun setFormattedAlarmTime(value: String?): Boolean =
        prefs.edit().putString(KEY_FORMATTED_ALARM_TIME, value).commit()

    fun setLongWidgetLabel(value: String?): Boolean =
        prefs.edit().putString(KEY_LONG_WIDGET_LABEL, value).commit()

    private companion object {
        // These are the stored key names, and renaming one leaves values already saved under the
        // old name unread.
        private const val KEY_UPCOMING_ALARM_LABEL = "upcomingAlarmLabel"
        private const val KEY_FORMATTED_ALARM_TIME = "formattedAlarmTime"
        private const val KEY_LONG_WIDGET_LABEL = "longWidgetLabel"
    }
}
