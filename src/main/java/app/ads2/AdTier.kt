package app.ads2

/**
 * The eCPM tier an ad unit belongs to; rank 1 pays best.
 */
enum class AdTier(private val rank: Int) {
    TIER_1(1),
    TIER_2(2),
    TIER_3(3),
    TIER_4(4);

    fun rank(): Int = rank

    val level: Int
        get() = rank

    companion object {
        /** Best-paying first. */
        fun all(): List<AdTier> = entries.sortedBy { it.rank }

        fun fromRank(rank: Int): AdTier? = entries.firstOrNull { it.rank == rank }
    }
}
