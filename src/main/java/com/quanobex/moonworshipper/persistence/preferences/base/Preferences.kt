/*
 * Reads and writes typed preferences through a PreferenceStorage, which is initialized once when
 * this wrapper is built. The get, load and save calls go straight to storage on the calling
 * thread. The async variants run the same work on one shared single-thread executor, so queued
 * loads and saves run in the order they were submitted. Each callback is then posted to the main
 * thread through the handler.
 */
package com.quanobex.moonworshipper.persistence.preferences.base

import android.os.Handler
import android.os.Looper
import com.quanobex.moonworshipper.persistence.preferences.base.types.BooleanPreference
import com.quanobex.moonworshipper.persistence.preferences.base.types.IntPreference
import com.quanobex.moonworshipper.persistence.preferences.base.types.LongPreference
import com.quanobex.moonworshipper.persistence.preferences.base.types.StringPreference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class Preferences(private val preferenceInterface: PreferenceStorage) {

    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Created lazily and shared by every async call, which keeps the async work serialized.
     */
    val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    init {
        preferenceInterface.initialize()
    }

    fun getString(preference: StringPreference): String {
        // The cast assumes storage returns a String for a string preference; any other value
        // throws ClassCastException.
        return preferenceInterface[preference] as String
    }

    fun getInt(preference: IntPreference): Int {
        return preferenceInterface[preference] as Int
    }

    fun getLong(preference: LongPreference): Long {
        return preferenceInterface[preference] as Long
    }

    fun getBoolean(preference: BooleanPreference): Boolean {
        return preferenceInterface[preference] as Boolean
    }

    /**
     * Fills the preference's value in place by matching its concrete type, then returns the same
     * object; a type outside the four is returned unchanged.
     */
    fun <PrefType: Preference<*>> load(preference: PrefType): PrefType {
        when (preference) {
            is StringPreference -> preference.value = getString(preference)
            is IntPreference -> preference.value = getInt(preference)
            is LongPreference -> preference.value = getLong(preference)
            is BooleanPreference -> preference.value = getBoolean(preference)
        }
        return preference
    }

    fun <PrefType: Preference<*>> loadAsync(preference: PrefType, callback: PreferenceCallback<PrefType>) {
        executor.execute {
            load(preference)
            handler.post { callback.onComplete(preference) }
        }
    }

    fun save(preference: Preference<*>) {
        preferenceInterface.save(preference)
    }

    fun saveAsync(preference: Preference<*>, callback: SaveCallback?) {
        h.a.a.a("Saving ${preference.key}")
        executor.execute {
            save(preference)
            callback?.also { handler.post { callback.onSaved() } }
        }
    }

    /**
     * Queues the saves on the executor with no callback, so it returns before they are written.
     */
    fun saveAll(vararg preference: Preference<*>) {
        saveAllAsync(*preference, callback = null)
    }

    fun saveAllAsync(vararg preference: Preference<*>, callback: SaveCallback?) {
        executor.execute {
            preference.forEach { save(it) }
            callback?.also { handler.post { callback.onSaved() } }
        }
    }

    /**
     * Saves each preference in the collection on the calling thread.
     */
    fun saveCollection(collection: PreferenceCollection) {
        collection.preferences.forEach(::save)
    }

    interface PreferenceCallback<T: Preference<*>> {
        fun onComplete(preference: T)
    }

    interface SaveCallback {
        fun onSaved()
    }
}
