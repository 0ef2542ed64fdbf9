// Stands for androidx.compose.animation.core.AnimationSpecKt (tween with its $default mask).
package v

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import j1.isDefault

object m_2 {
    /**
     * A null easing gives FastOutSlowInEasing here; the library rejects null.
     */
    @JvmStatic
    fun <T> l(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int, unused: Any?): TweenSpec<T> = tween(
        if (isDefault(mask, 0)) 300 else durationMillis, if (isDefault(mask, 1)) 0 else delayMillis,
        if (isDefault(mask, 2) || easing == null) FastOutSlowInEasing else easing,
    )
}
