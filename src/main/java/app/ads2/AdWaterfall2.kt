package app.ads2

import app.logging.Logger
import java.util.concurrent.ConcurrentHashMap

/**
 * Per-session circuit breaker keyed by tier and ad type. The map lives only in this instance and
 * is never persisted.
 */
class AdWaterfall2(private val config: AdWaterfallConfig) {

    /**
     * Session-level state for per-type failure tracking.
     * Key is "tier_type" (tier level and ad type name).
     *
     * Success/failure counts are tracked at SESSION LEVEL (not global):
     * - INTERSTITIAL failure ≠ REWARDED failure
     * - Each ad type has independent state and tier disabling
     */
    private val states = ConcurrentHashMap<String, TierTypeState>()

    /**
     * Generate state key from tier and type.
     */
    private fun stateKey(
        tier: AdTier,
        type: AdType
    ): String = "${tier.level}_${type.name}"

    /**
     * Get or create tier+type state.
     */
    private fun getOrCreateState(
        tier: AdTier,
        type: AdType
    ): TierTypeState {
        // Read-only queries such as canRequest and describeState also create an entry, so they add
        // to the map as a side effect.
        return states.getOrPut(stateKey(tier, type)) {
            TierTypeState()
        }
    }

    /**
     * Check if a tier can be requested for a given ad type.
     *
     * ## Cooldown Logic:
     * After reaching max failures (circuit breaker trips), a tier is disabled and returns false.
     * After a failure (but before circuit breaker), the tier is available for retry once the
     * cooldown window has expired.
     */
    fun canRequest(
        tier: AdTier,
        type: AdType
    ): Boolean {
        val s = getOrCreateState(tier, type)

        // Tier permanently disabled after circuit breaker
        if (s.isDisabled) return false

        // Check cooldown only if this tier has failed before
        if (s.failureCount > 0 && s.lastAttemptTime > 0) {
            val elapsed = System.currentTimeMillis() - s.lastAttemptTime
            if (elapsed < config.tierRetryDelayMs) {
                return false
            }
        }

        return true
    }

    /**
     * Get remaining cooldown time before a tier can be retried.
     *
     * Returns 0 if tier is ready to use or has no pending cooldown.
     *
     * @param tier The tier to check
     * @param type The ad type
     * @return Milliseconds until tier can be retried, or 0 if ready
     */
    fun getRemainingCooldown(
        tier: AdTier,
        type: AdType
    ): Long {
        val s = getOrCreateState(tier, type)

        // Disabled tiers report 0 even though canRequest stays false for them. Use isTierDisabled
        // to tell the two cases apart.
        if (s.failureCount == 0 || s.lastAttemptTime == 0L || s.isDisabled) {
            return 0L
        }

        val elapsed = System.currentTimeMillis() - s.lastAttemptTime
        // Example: a 5000 ms delay with 1200 ms elapsed gives 3800. Once the delay has passed, the
        // result is clamped to 0.
        return maxOf(config.tierRetryDelayMs - elapsed, 0L)
    }

    /**
     * Human-readable description of tier states for a specific type.
     *
     * ## Output Format:
     * - Enabled tier: `T{tier}:{success}✓/{failure}✗`
     * - Disabled tier: `T{tier}:OFF` (circuit breaker tripped)
     *
     * @param type The ad type to describe
     */
    fun describeTiers(type: AdType): String {
        // Walks every AdTier entry, so it creates state for tiers that were never requested.
        return AdTier.entries.joinToString(", ") { tier ->
            describeState(tier, type)
        }
    }

    /**
     * Describe a single tier's state for logging.
     *
     * Format: `T{tier}:{status}` where status is:
     * - `OFF` if tier is disabled (circuit breaker tripped)
     * - `{success}✓/{failure}✗` with Unicode check/cross marks
     *
     * @param tier The tier to describe
     * @param type The ad type
     * @return Formatted state string
     */
    private fun describeState(
        tier: AdTier,
        type: AdType
    ): String {
        val s = getOrCreateState(tier, type)

        val status = if (s.isDisabled) {
            "OFF"
        } else {
            "${s.successCount}\u2713/${s.failureCount}\u2717"
        }

        return "T${tier.level}:$status"
    }

    /**
     * Check if a tier is disabled for a given ad type.
     */
    fun isTierDisabled(
        tier: AdTier,
        type: AdType
    ): Boolean {
        return getOrCreateState(tier, type).isDisabled
    }

    // ==================== SESSION STATE OPERATIONS ====================

    /**
     * Record failure and check if tier should be disabled.
     *
     * Each TIER+TYPE has its own failure count and circuit breaker.
     * Failing INTERSTITIAL on a tier doesn't affect REWARDED on that tier.
     *
     * ## Circuit Breaker Logic:
     * When failure count reaches the max (from [AdWaterfallConfig.getMaxFailuresForTier]),
     * the tier is disabled for that ad type.
     *
     * ## Recovery:
     * Disabled tiers only recover via [reset].
     *
     * @return true if this tier+type was just circuit-broken, false otherwise
     */
    fun recordFailure(
        tier: AdTier,
        type: AdType
    ): Boolean {
        val s = getOrCreateState(tier, type)

        // The count keeps rising even after the tier is disabled.
        s.failureCount++
        s.lastAttemptTime = System.currentTimeMillis()

        val maxFailures = config.getMaxFailuresForTier(tier)

        // Example: with a max of 3, the third failure disables the tier. Every later failure also
        // returns true and logs again, because the count stays at or above the max.
        return if (s.failureCount >= maxFailures) {
            s.isDisabled = true
            Logger.warn("AdWaterfall: ${type.displayName} Tier ${tier.level} DISABLED after ${s.failureCount} failures")
            true
        } else {
            Logger.debug("AdWaterfall: ${type.displayName} Tier ${tier.level} \u2717 failed (${s.failureCount}/$maxFailures)")
            false
        }
    }

    /**
     * Record a successful tier+type fill.
     *
     * Each ad type has independent success counts - success on REWARDED
     * doesn't affect INTERSTITIAL's state on the same tier.
     *
     * Increments the session `successCount` and updates the last attempt time.
     * The failure count and disabled state are NOT cleared on success - they persist until [reset] is called.
     */
    fun recordSuccess(
        tier: AdTier,
        type: AdType
    ) {
        val s = getOrCreateState(tier, type)

        // The failure count and disabled flag are left as they are.
        s.successCount++
        s.lastAttemptTime = System.currentTimeMillis()

        Logger.debug("AdWaterfall: ${type.displayName} Tier ${tier.level} \u2713 success (total: ${s.successCount})")
    }

    /**
     * Reset all state.
     *
     * Clears all per-tier-type state including disabled flags, allowing all
     * tiers to be tried again.
     */
    fun reset() {
        // This is the only path that re-enables a disabled tier. It also drops the success counts.
        states.clear()
        Logger.debug("AdWaterfall: Session state reset")
    }

    /**
     * Per-tier+type state data for failure tracking.
     *
     * ## State Lifecycle:
     * 1. Session Start: All states are fresh (failureCount=0, isDisabled=false)
     * 2. On Failure: failureCount increments, may trigger isDisabled=true at max failures
     * 3. On Success: successCount increments
     * 4. Session End: [reset] clears all states via states.clear()
     *
     * Design decisions:
     * - Session-level only (no persistence): each new session starts fresh
     * - Thread-safe creation via ConcurrentHashMap.getOrPut()
     * - Mutable properties allow in-place state updates without map replacement
     *
     * @property failureCount Failures for this tier+type in the current session.
     *                        Used to determine if circuit breaker threshold is reached.
     * @property lastAttemptTime Timestamp of last attempt (success or failure).
     * @property isDisabled Circuit breaker flag. True when failureCount reached the threshold
     *                      from [AdWaterfallConfig.getMaxFailuresForTier]. When true, this tier
     *                      will not be tried again until [reset] is called.
     * @property successCount Total successes for this tier+type in current session.
     */
    data class TierTypeState (
        /** Failure count. Compared against threshold. */
        var failureCount: Int = 0,
        /** Timestamp of last attempt (success or failure). Zero means never tried. */
        var lastAttemptTime: Long = 0L,
        /** True when circuit breaker has tripped. Never resets until [reset] is called. */
        var isDisabled: Boolean = false,
        /** Total session successes for logging. */
        var successCount: Int = 0
    )
}
