/*
 * Turns a Preference2 into the typed get or put call of a PreferenceInterface by its event
 * subtype: ExitEvent as String, SnoozeEvent as Int, DismissEvent as Long, AlarmEvent as Boolean;
 * any other subtype throws RuntimeException.
 */
package app.preferences

import app.event.AlarmEvent
import app.event.DismissEvent
import app.event.ExitEvent
import app.event.SnoozeEvent

// Maps each preference type to the matching typed read or write of the store.
object PreferenceBridge {
    /**
     * Passes the preference's key together with its defaultValue, so the typed getter has that
     * key's fallback.
     */
    fun get(store: PreferenceInterface, preference: Preference2): Any? {
        return when (preference) {
            is ExitEvent -> store.getString(preference.key, preference.defaultValue)
            is SnoozeEvent -> store.getInt(preference.key, preference.defaultValue)
            is DismissEvent -> store.getLong(preference.key, preference.defaultValue)
            is AlarmEvent -> store.getBoolean(preference.key, preference.defaultValue)
            else -> throw RuntimeException("pref type for " + preference.javaClass + " not supported")
        }
    }

    /**
     * Casts value to the subtype's type before writing; a null or mismatched value throws instead
     * of being written.
     */
    fun set(store: PreferenceInterface, preference: Preference2) {
        when (preference) {
            is ExitEvent -> store.putString(preference.key, preference.value as String)
            is SnoozeEvent -> store.putInt(preference.key, preference.value as Int)
            is DismissEvent -> store.putLong(preference.key, preference.value as Long)
            is AlarmEvent -> store.putBoolean(preference.key, preference.value as Boolean)
            else -> throw RuntimeException("pref type for " + preference.defaultValue!!.javaClass + " not supported")
        }
    }
}
