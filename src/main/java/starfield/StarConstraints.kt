package starfield

import kotlin.random.Random

/**
 * Size limits of stars and particles in pixels, and how far a particle may fly.
 */
class StarConstraints(val minSize: Int, val maxSize: Int, val maxDistance: Int) {

    /** A size between minSize and maxSize. */
    fun particleSize(): Double = minSize + Random.nextDouble() * (maxSize - minSize)

    /** A particle radius between minSize and maxSize, never past maxDistance. */
    val radius: Int
        get() = minOf(Random.nextInt(minSize, maxSize + 1), maxDistance)

    /** A meteorite's flight time in milliseconds, 1 to 2 seconds. */
    fun nextDuration(): Long = Random.nextLong(1000, 2001)
}
