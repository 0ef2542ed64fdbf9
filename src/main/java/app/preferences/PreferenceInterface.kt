package app.preferences

/**
 * A key-value storage that AsyncPreferenceStore reads and writes; initialize runs before any access.
 */
interface PreferenceInterface {
    fun initialize()

    fun get(preference: Preference2): Any?

    fun set(preference: Preference2)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getInt(key: String, defaultValue: Int): Int
    fun getLong(key: String, defaultValue: Long): Long
    fun getString(key: String, defaultValue: String?): String?

    fun putBoolean(key: String, value: Boolean)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putString(key: String, value: String?)
}
