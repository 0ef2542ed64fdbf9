/*
 * Implements PreferenceInterface on top of the static PrefsStore. initialize configures the store
 * through its builder, and each getter and putter passes its key and default or value through
 * unchanged. Typed Preference2 reads and writes are handed to PreferenceBridge with this object.
 */
package com.quanobex.moonworshipper.persistence.preferences

import android.content.Context
import app.preferences.PreferenceBridge
import app.preferences.Preference2
import app.preferences.PreferenceInterface
import store.PrefsStore

class GlobalPreferences(private var context: Context, private val deviceProtected: Boolean) :
    PreferenceInterface {
    override fun initialize() {
        // When deviceProtected is true, the builder receives a context backed by device-protected
        // storage instead of credential-protected storage.
        if (deviceProtected) {
            this.context = context.createDeviceProtectedStorageContext()
        }

        // The built store is not kept in a field. Later calls reach it only through PrefsStore's
        // static methods.
        PrefsStore
            .Builder()
            .setContext(context)
            .setUseDefaultSharedPreference(true)
            .build()
    }

    override fun get(preference: Preference2): Any? {
        return PreferenceBridge.get(this, preference)
    }

    override fun set(preference: Preference2) {
        PreferenceBridge.set(this, preference)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return PrefsStore.getBoolean(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return PrefsStore.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return PrefsStore.getLong(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return PrefsStore.getString(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        PrefsStore.putBoolean(key, value)
    }

    override fun putInt(key: String, value: Int) {
        PrefsStore.putInt(key, value)
    }

    override fun putLong(key: String, value: Long) {
        PrefsStore.putLong(key, value)
    }

    override fun putString(key: String, value: String?) {
        PrefsStore.putString(key, value)
    }

}
