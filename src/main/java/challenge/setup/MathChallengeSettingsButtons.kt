package challenge.setup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The math sheet's remove and save button contents, in the compiled form its TextButtons take. The
 * compiled lambdas are ComposableLambdas, whose first function arity is 2, so a cast to a
 * three-argument function type fails: each is called through its (scope, composer, changed) invoke.
 */
object MathChallengeSettingsButtons {
    private val remove = MathChallengeSettingsComposables.deleteButtonContent as ComposableLambda
    private val save = MathChallengeSettingsComposables.saveButtonContent as ComposableLambda
    val removeContent: (RowScope, Composer, Int) -> Unit = { scope, composer, changed -> remove(scope, composer, changed) }
    val saveContent: (RowScope, Composer, Int) -> Unit = { scope, composer, changed -> save(scope, composer, changed) }
}
