/*
 * Immutable value pairing an Int count with a day-of-week String.
 */
package app.profile.ui

data class LongestSnoozeChainUiModel(
    val count: Int,
    val dayOfWeek: String
)
