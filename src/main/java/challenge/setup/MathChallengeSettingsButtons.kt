package challenge.setup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/** The math sheet's remove and save button contents, in the compiled form its TextButtons take. */
@Suppress("UNCHECKED_CAST")
object MathChallengeSettingsButtons {
    val removeContent = MathChallengeSettingsComposables.deleteButtonContent as (RowScope, Composer, Int) -> Unit
    val saveContent = MathChallengeSettingsComposables.saveButtonContent as (RowScope, Composer, Int) -> Unit
}
