/*
 * Picks one of four particle shapes at random and builds it with the same constraints, start
 * point, colour and completion listener, returned as an Animated.
 */
package starfield

import particle.FilledCircleParticle
import particle.Particle
import particle.PulsingRoundRectParticle
import particle.RingParticle
import particle.RoundRectParticle
import kotlin.random.Random

/**
 * Makes one star of a random shape.
 */
internal object StarFactory {
    fun create(starConfig: StarConstraints, startX: Int, startY: Int, starColor: Int, starCompleteListener: Particle.Listener): Animated =
        when (Random.nextInt(4)) {
            0 -> FilledCircleParticle(starConfig, startX, startY, starColor, starCompleteListener)
            1 -> RingParticle(starConfig, startX, startY, starColor, starCompleteListener)
            2 -> RoundRectParticle(starConfig, startX, startY, starColor, starCompleteListener)
            else -> PulsingRoundRectParticle(starConfig, startX, startY, starColor, starCompleteListener)
        }
}
