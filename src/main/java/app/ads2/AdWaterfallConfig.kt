package app.ads2

import kotlin.random.Random

/**
 * Configuration for the tiered ad waterfall system.
 */
data class AdWaterfallConfig(
    val targetAdsPerType: Int = 3,
    val maxAdsPerType: Int = 6,
    /** Number of ads to load per phase */
    val adsPerPhaseLoad: Int = 3,

    // Time-based phased loading configuration
    /** Delay between phases in milliseconds (base before randomization) */
    val phaseDelayBaseMs: Long = 20_000L,
    /** Random variation added/subtracted from the base delay (+/- this amount) */
    val phaseDelayRandomMs: Long = 5_000L,

    /** Delay before retrying failed tiers (30 seconds) */
    val tierRetryDelayMs: Long = 30_000L,

    /** Fast fallback delay (500ms) */
    val fastFallbackDelayMs: Long = 500L,

    /** Max fast fallback attempts per tier */
    val fastFallbackAttemptsPerTier: Int = 3,

    /** Default max failures per tier */
    val maxFailuresPerTier: Map<Int, Int> = mapOf(
        1 to 5,
        2 to 6,
        3 to 8,
        4 to 15
    ),

    /**
     * Maps country tier (1-3) to starting eCPM tier.
     */
    val countryTierToStartingEcpmTier: Map<Int, Int> = mapOf(
        1 to 1,
        2 to 2,
        3 to 3
    )
) {
    /**
     * Returns the max failures allowed for a given tier.
     */
    fun getMaxFailuresForTier(tier: AdTier): Int {
        // Ranks without an entry allow 10 failures.
        return maxFailuresPerTier[tier.rank()] ?: 10
    }

    /**
     * Returns time until next phase with randomization applied.
     * Returns phaseDelayBaseMs +/- phaseDelayRandomMs.
     * Minimum 5 seconds.
     */
    fun nextPhaseDelayMs(): Long {
        // The upper bound is exclusive, so the +1 makes the range symmetric. With defaults the
        // offset is -5000..5000, giving 15000..25000 ms. phaseDelayRandomMs must not be negative,
        // or nextLong throws.
        val randomOffset = Random.nextLong(
            -phaseDelayRandomMs,
            phaseDelayRandomMs + 1
        )
        // The floor only applies when the random offset can push the delay below 5000 ms.
        return (phaseDelayBaseMs + randomOffset).coerceAtLeast(5_000L)
    }

    /**
     * Returns the starting tier for a given country tier.
     */
    fun getStartingTier(countryTier: Int): AdTier {
        // An unknown country tier falls back to the mapping for tier 1, then to rank 1. With
        // defaults, country tier 4 gives rank 1.
        val tierRank = countryTierToStartingEcpmTier[countryTier]
            ?: countryTierToStartingEcpmTier[1] ?: 1
        // Covers a mapped rank that AdTier does not define.
        return AdTier.fromRank(tierRank) ?: AdTier.TIER_1
    }

    /**
     * Returns all tiers from the given starting tier downward (inclusive).
     */
    fun tiersFrom(startingTier: AdTier): List<AdTier> {
        // Keeps the starting tier and every tier of higher rank (lower eCPM), in the order of
        // AdTier.all().
        return AdTier.all().filter { it.rank() >= startingTier.rank() }
    }

    companion object {
        val DEFAULT = AdWaterfallConfig()
    }
}
