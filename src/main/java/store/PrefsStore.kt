/*
 * Keeps one SharedPreferences handle in a static field: the Builder picks the file and stores it
 * there, and the static getters and setters then all go to that file. Any get or put before build
 * throws, because the lateinit field is still unset.
 */
package store

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * One process-wide SharedPreferences file, chosen once by the Builder, read and written through
 * static calls.
 */
object PrefsStore {
    private lateinit var prefs: SharedPreferences

    class Builder {
        private var context: Context? = null
        private var useDefault = false

        fun setContext(context: Context) = apply { this.context = context }

        fun setUseDefaultSharedPreference(useDefault: Boolean) = apply { this.useDefault = useDefault }

        /** The default file is <package>_preferences; otherwise the file takes the package name. */
        fun build() {
            // Fails with IllegalArgumentException when setContext was never called; calling build
            // again swaps the file for every later call.
            val context = requireNotNull(context) { "PrefsStore needs a context" }
            @Suppress("DEPRECATION")
            prefs = if (useDefault) PreferenceManager.getDefaultSharedPreferences(context)
            else context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        }
    }

    @JvmStatic fun getBoolean(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)
    @JvmStatic fun getInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)
    @JvmStatic fun getLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)
    @JvmStatic fun getString(key: String, defaultValue: String?) = prefs.getString(key, defaultValue)
    /**
     * Each put opens its own editor and applies it, so the value is readable at once while the
     * disk write happens in the background.
     */
    @JvmStatic fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    @JvmStatic fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    @JvmStatic fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    @JvmStatic fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
}
