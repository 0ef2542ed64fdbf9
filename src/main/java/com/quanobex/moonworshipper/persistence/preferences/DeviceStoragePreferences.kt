/*
 * Persists primitive preference values in a private file named deviceStorage.prefs and exposes
 * them through PreferenceInterface. Typed Preference2 reads and writes are handed to
 * PreferenceBridge together with this store. initialize must run before any other call, because it
 * assigns the lateinit sharedPreferences that every getter and putter uses.
 */
package com.quanobex.moonworshipper.persistence.preferences

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.preferences.PreferenceBridge
import app.preferences.Preference2
import app.preferences.PreferenceInterface

class DeviceStoragePreferences(private var context: Context) : PreferenceInterface {

    private lateinit var sharedPreferences: SharedPreferences

    override fun initialize() {
        // On Android N and later the context is replaced by its device-protected storage context,
        // so the file is kept in storage that is available before the user first unlocks the
        // device. Older versions keep the ordinary context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context = context.createDeviceProtectedStorageContext()
        }
        this.sharedPreferences = context.getSharedPreferences("deviceStorage.prefs", Context.MODE_PRIVATE)
    }

    override fun get(preference: Preference2): Any? {
        return PreferenceBridge.get(this, preference)
    }

    override fun set(preference: Preference2) {
        PreferenceBridge.set(this, preference)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defaultValue)
    override fun getInt(key: String, defaultValue: Int): Int = sharedPreferences.getInt(key, defaultValue)
    override fun getLong(key: String, defaultValue: Long): Long = sharedPreferences.getLong(key, defaultValue)
    override fun getString(key: String, defaultValue: String?): String? = sharedPreferences.getString(key, defaultValue)

    /**
     * Each put opens its own editor and applies it asynchronously, so every key is written as a
     * separate change.
     */
    override fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }
    override fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }
    override fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }
    override fun putString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }
}
