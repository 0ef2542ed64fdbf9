// Stands for androidx.compose.animation.EnterExitTransitionKt (fadeIn, fadeOut with their $default mask).
package u

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import j1.isDefault

/**
 * A null spec in o or q gives the default spec here; the library rejects null.
 */
object t_2 {
    @JvmStatic
    fun o(spec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int, unused: Any?): EnterTransition {
        val alpha = if (isDefault(mask, 1)) 0f else initialAlpha
        return if (isDefault(mask, 0) || spec == null) fadeIn(initialAlpha = alpha) else fadeIn(spec, alpha)
    }

    @JvmStatic
    fun q(spec: FiniteAnimationSpec<Float>?, targetAlpha: Float, mask: Int, unused: Any?): ExitTransition {
        val alpha = if (isDefault(mask, 1)) 0f else targetAlpha
        return if (isDefault(mask, 0) || spec == null) fadeOut(targetAlpha = alpha) else fadeOut(spec, alpha)
    }
}
