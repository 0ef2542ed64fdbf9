package app.ads2

/**
 * Ad unit IDs per tier and ad type.
 *
 * Usage:
 * ```kotlin
 * val tieredAdUnits: TieredAdUnits = TieredAdUnits.newBuilder()
 *     .setInterstitial(tier, "interstitial-unit-id")
 *     .setBanner(tier, "banner-unit-id")
 *     .build()
 * ```
 */
class TieredAdUnits(
    private val units: Map<AdTier, Map<AdType, String>>,
) {
    companion object {
        /**
         * Create a new builder.
         *
         * @return New TieredAdUnitsBuilder
         */
        fun newBuilder(): TieredAdUnitsBuilder = TieredAdUnitsBuilder()
    }

    /**
     * Get ad unit ID for given tier and type.
     *
     * @param tier The ad tier
     * @param type The ad type
     * @return Ad unit ID, or null if not configured (or empty) for this tier/type combination
     */
    fun getUnitId(
        tier: AdTier,
        type: AdType
    ): String? {
        // An empty ID counts as unset, so putUnit with "" has the same effect as leaving the slot
        // empty. A missing tier or type also gives null.
        return units[tier]?.get(type)?.takeIf { it.isNotEmpty() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TieredAdUnits) return false
        // Compares the nested maps by content, so instances holding the same units are equal
        // whatever order they were added in.
        return units == other.units
    }

    override fun hashCode(): Int {
        return units.hashCode()
    }

    override fun toString(): String {
        return "TieredAdUnits(units=$units)"
    }

    /**
     * Builder for constructing [TieredAdUnits] instances.
     *
     * All methods return the builder for chaining.
     */
    class TieredAdUnitsBuilder {

        /**
         * Linked maps keep insertion order, which is the order toString shows.
         */
        private val units: MutableMap<AdTier, MutableMap<AdType, String>> = linkedMapOf()

        fun setBanner(tier: AdTier, adUnitId: String): TieredAdUnitsBuilder = putUnit(tier, AdType.BANNER, adUnitId)
        fun setInterstitial(tier: AdTier, adUnitId: String): TieredAdUnitsBuilder = putUnit(tier, AdType.INTERSTITIAL, adUnitId)
        fun setNativeImage(tier: AdTier, adUnitId: String): TieredAdUnitsBuilder = putUnit(tier, AdType.NATIVE_IMAGE, adUnitId)
        fun setNativeVideo(tier: AdTier, adUnitId: String): TieredAdUnitsBuilder = putUnit(tier, AdType.NATIVE_VIDEO, adUnitId)
        fun setRewarded(tier: AdTier, adUnitId: String): TieredAdUnitsBuilder = putUnit(tier, AdType.REWARDED, adUnitId)

        fun putUnit(tier: AdTier, type: AdType, adUnitId: String): TieredAdUnitsBuilder {
            // Setting the same tier and type again overwrites the earlier ID.
            units.getOrPut(tier) { linkedMapOf() }[type] = adUnitId
            return this
        }

        /**
         * Build the [TieredAdUnits] instance.
         *
         * @return New TieredAdUnits with configured units
         */
        fun build(): TieredAdUnits = TieredAdUnits(units.mapValues { it.value.toMap() })
    }
}
