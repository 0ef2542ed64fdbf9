/*
 * Immutable value holding a formatted date, a Double ratio and a pin label.
 */
package app.profile.ui

data class SnoozeDismissRatioUiModel(
    val formattedDate: String,
    val snoozeDismissRatio: Double,
    val pinLabel: String
)
