/*
 * Holds one sheet option: its puzzle type, a label, and an optional subtitle.
 */
package challenge.setup

data class BarcodePuzzleTypeModel(val type: BarcodePuzzleType, val label: String, val subtitle: String? = null)
