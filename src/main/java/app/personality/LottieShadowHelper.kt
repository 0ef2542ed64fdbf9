package app.personality

import app.logging.Logger
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath

/**
 * Helper for applying shadow colors to Lottie animations.
 */
internal object LottieShadowHelper {

    /**
     * Apply shadow color to a Lottie animation view.
     *
     * @param lottieView The Lottie animation view
     * @param shadowColor The shadow color to apply (with alpha transparency)
     */
    fun applyShadowColor(lottieView: LottieAnimationView, shadowColor: Int) {
        // A failure while setting up is only logged, so the caller is not broken by a bad
        // animation.
        try {
            val applyShadow: () -> Unit = {
                applyShadowInternal(lottieView, shadowColor)
            }

            // Check if animation is already loaded
            if (lottieView.composition != null) {
                // Animation already loaded, apply shadow immediately
                applyShadow()
            } else {
                // Animation still loading, wait for completion
                lottieView.addLottieOnCompositionLoadedListener {
                    // Runs once the composition arrives, so the callback is added after the layers
                    // exist.
                    applyShadow()
                }
            }
        } catch (e: Exception) {
            // Log but don't fail
            Logger.error(e, "Failed to apply shadow color to Lottie animation")
        }
    }

    /**
     * Internal shadow color application logic.
     */
    private fun applyShadowInternal(lottieView: LottieAnimationView, shadowColor: Int) {
        // Matches the layer named Shadow and everything beneath it. Layers with any other name
        // keep their colors.
        val keyPath = KeyPath("Shadow", "**")

        // Replaces the color of matched content with shadowColor, including its alpha.
        lottieView.addValueCallback(keyPath, LottieProperty.COLOR_FILTER) {
            SimpleColorFilter(shadowColor)
        }
    }
}
