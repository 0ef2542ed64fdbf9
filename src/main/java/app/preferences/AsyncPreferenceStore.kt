/*
 * Wraps a PreferenceInterface with typed reads and writes plus background variants of them.
 * loadPreference checks the preference's event subtype, reads through the matching typed getter,
 * writes the result into that same preference's value and hands it back. The async methods queue
 * this work on one lazily created worker thread, so jobs run in submission order, and then post
 * any callback to the main looper through a lazily created Handler. The interface is initialized
 * in the constructor, before any read or write.
 */
package app.preferences

import android.os.Handler
import android.os.Looper
import app.event.AlarmEvent
import app.event.DismissEvent
import app.event.ExitEvent
import app.event.SnoozeEvent
import app.logging.Logger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AsyncPreferenceStore {

    fun interface CompletionCallback {
        fun onDone()
    }


    /**
     * initialize() is called once per store, here, so every later read or write reaches an
     * initialized interface.
     */
    constructor(preferences: PreferenceInterface) {
        this.preferences = preferences
        preferences.initialize()
    }

    interface PreferenceCallback {
        fun onPreferenceLoaded(preference: Preference<*>?)
    }

    private val preferences: PreferenceInterface

    /**
     * Created on the first async call; Kotlin's default lazy is synchronized, so concurrent first
     * calls share one executor.
     */
    private val executor: Lazy<ExecutorService> = lazy { createExecutor() }

    private val handler: Lazy<Handler> = lazy { getMainHandler() }

    fun getExecutor(): ExecutorService {
        return executor.value
    }
    fun getHandler(): Handler {
        return handler.value
    }



    /**
     * Copies the varargs into a new array and queues them with no callback, so the caller is not
     * told when the saves finish.
     */
    fun saveAll(vararg preference: Preference<*>) {
        saveAllAsync(arrayOf(*preference), null)
    }

    /**
     * This cast, like those in the other typed getters, throws if the interface returns null or
     * another type.
     */
    fun getStringValue(
        preference: ExitEvent
    ): String {
        return preferences.get(preference) as String
    }

    fun savePreference(
        preference: Preference<*>
    ) {
        preferences.set(preference)
    }
    /**
     * The cast holds because loadPreference returns the very object it was given in every branch.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Preference<*>> get(preference: T): T = loadPreference(preference) as T

    /**
     * Runs on the calling thread and fills the passed preference in place; a preference of none of
     * the four subtypes comes back unchanged, with no read.
     */
    fun loadPreference(
        preference: Preference<*>
    ): Preference<*> {
        if (preference is ExitEvent) {
            val exitP = preference
            exitP.value = getStringValue(exitP)
            return exitP
        }
        if (preference is DismissEvent) {
            val dismissP = preference
            dismissP.value = getLongValue(dismissP)
             return dismissP
        }
        if (preference is SnoozeEvent) {
            val snoozeP = preference
             snoozeP.value = getIntValue(snoozeP)
            return snoozeP
        }
        // This branch has no early return and reaches the common return below with the same
        // object.
        if (preference is AlarmEvent) {
            val boolP = preference
             boolP.value = getBooleanValue(boolP)
        }
        return preference
    }

    fun saveCollection(
        collection: PreferenceCollection
    ) {
        for (p in collection.collection()) {
            savePreference(p)
        }
    }

    fun getIntValue(
        preference: SnoozeEvent
    ): Int {
        return preferences.get(preference) as Int
    }

    fun getLongValue(
        preference: DismissEvent
    ): Long {
        return preferences.get(preference) as Long
    }
    fun fetchAsync(
        preference: Preference<*>,
        callback: PreferenceCallback
    ) {
        // The load runs on the worker thread; the callback receives the result later on the main
        // thread.
        getExecutor().execute { fetchAndDeliver(this, preference, callback) }
    }

    fun saveAsync(
        preference: Preference<*>,
        callback: CompletionCallback?
    ) {
        // The log line is written on the caller's thread, before the save is queued.
        Logger.log("Saving " + preference.key)
        getExecutor().execute { saveAndCallbackStatic(this, preference, callback) }
    }

    fun saveAllAsync(
        preference: Array<Preference<*>>,
        callback: CompletionCallback?
    ) {
        getExecutor().execute { saveAllAndPost(preference, callback, this) }
    }

    fun getBooleanValue(
        preference: AlarmEvent
    ): Boolean {
        return preferences.get(preference) as Boolean
    }

    companion object {
        private fun createExecutor(): ExecutorService {
            return Executors.newSingleThreadExecutor()
        }

        private fun getMainHandler(): Handler {
            return Handler(Looper.getMainLooper())
        }

        private fun saveAllAndPost(
            preferences: Array<Preference<*>>,
            callback: CompletionCallback?,
            store: AsyncPreferenceStore
        ) {
            // The callback is posted only after every preference in the array has been saved; if a
            // save throws, the loop stops and nothing is posted.
            for (p in preferences) {
                store.savePreference(p)
            }
            if (callback != null) {
                store.getHandler().post { runCallback(callback) }
            }
        }

        private fun fetchAndDeliver(
            store: AsyncPreferenceStore,
            preference: Preference<*>,
            callback: PreferenceCallback
        ) {
            val loaded = store.loadPreference(preference)
            // The same preference instance, filled in on the worker, is handed to the main thread.
            store.getHandler().post { deliverTo(callback, loaded) }
        }


        private fun deliverTo(
            callback: PreferenceCallback,
            preference: Preference<*>
        ) {
            callback.onPreferenceLoaded(preference)
        }

        private fun runCallback(callback: CompletionCallback) {
            callback.onDone()
        }

        private fun runCallbackNow(callback: CompletionCallback) {
            callback.onDone()
        }

        /**
         * Saves the preference and, if a callback is given, runs it on the main thread.
         *
         * @param store The store.
         * @param preference The preference.
         * @param callback The callback.
         */
        private fun saveAndCallbackStatic(store: AsyncPreferenceStore, preference: Preference<*>, callback: CompletionCallback?) {
            store.savePreference(preference)
            if (callback != null) {
                store.getHandler().post { runCallbackNow(callback) }
            }
        }
    }
}
