/*
 * Pairs a ChallengeType with a label, plus an optional subtitle and icon that both default to
 * null.
 */
package challenge.setup

import challenge.ChallengeType

data class TypingChallengeTypeModel(
    val type: ChallengeType,
    val label: String,
    val subtitle: String? = null,
    val icon: Int? = null,
)
