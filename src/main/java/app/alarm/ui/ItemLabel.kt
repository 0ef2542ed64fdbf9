/*
 * Sealed label type with two data-class cases, each overriding the abstract label.
 */
package app.alarm.ui

sealed class ItemLabel(label: String) {

    abstract val label: String

    data class NoLabel(override val label: String) : ItemLabel(label)
    data class CustomLabel(override val label: String) : ItemLabel(label)
}
