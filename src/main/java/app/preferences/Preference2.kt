package app.preferences

/**
 * A stored setting of any type: its key and the value read when nothing is stored.
 */
interface Preference2 {
    val key: String
    val defaultValue: Any?
}

/**
 * A stored setting of type T; value holds what was loaded, or what is to be saved.
 */
interface Preference<T> : Preference2 {
    override val defaultValue: T
    var value: T?
}
