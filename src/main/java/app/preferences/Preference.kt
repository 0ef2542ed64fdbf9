package app.preferences

/**
 * One stored setting: its key, the value read or to write, and the value an unset key reads as.
 */
interface Preference<T> {
    val key: String
    var value: T?
    val defaultValue: T
}

typealias Preference2 = Preference<*>
