/*
 * Holds a puzzle type with its label, an optional subtitle and an optional icon value.
 */
package challenge.setup

import puzzle.PuzzleType

data class PuzzleSelectionModel(
    val puzzleType: PuzzleType,
    val label: String,
    val subtitle: String?,
    val icon: Int?
)
