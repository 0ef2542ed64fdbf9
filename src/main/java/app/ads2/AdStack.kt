package app.ads2

import app.logging.Logger
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Thread-safe FIFO stack for ad items.
 * Manages queue size and provides slot reservation for in-flight loads.
 */
class AdStack(
    private val type: AdType,
    private val capacity: Int
) {
    /**
     * Insertion order is kept, and pollBest relies on it to break ties.
     */
    private val queue = ConcurrentLinkedQueue<AdEntry>()
    /**
     * Loads reserved but not yet pushed. They count against availableSlots but not against size.
     */
    private val inFlight = AtomicInteger(0)
    private val loading = AtomicBoolean(false)

    /** Number of ads currently in the queue (not counting in-flight). */
    val size: Int get() = queue.size

    /** Number of slots available for reservation (capacity - size - inFlight). */
    val availableSlots: Int
        get() = maxOf(0, capacity - queue.size - inFlight.get())

    /**
     * Reserves a slot for an in-flight ad load.
     */
    fun reserveSlot() {
        // Each reserve should be matched by one releaseSlot, or dropped by clear.
        inFlight.incrementAndGet()
    }

    /**
     * Releases a previously reserved slot.
     */
    fun releaseSlot() {
        // Floors the counter at zero if releases outnumber reserves.
        val prev = inFlight.decrementAndGet()
        if (prev < 0) inFlight.set(0) // Safety: prevent negative
    }

    /**
     * Pushes an ad to the stack if there's room.
     * @return true if ad was added, false if stack is full.
     */
    fun push(ad: Any, tier: AdTier): Boolean {
        // Only queued ads count against capacity here; reserved slots do not.
        if (queue.size >= capacity) {
            Logger.d("AdStack[${type.displayName}]: Stack full ($capacity), rejecting Tier ${tier.rank()} ad")
            return false
        }
        queue.add(AdEntry(ad, tier))
        Logger.d("AdStack[${type.displayName}]: Added Tier ${tier.rank()} ad (stack size: ${queue.size})")
        return true
    }

    /**
     * Pops the best ad from the stack for display.
     * "Best" = lowest tier (highest eCPM) first; if tie, oldest (FIFO).
     * @return The popped entry, or null if stack is empty.
     */
    fun pollBest(): AdEntry? {
        // sortedBy is stable, so entries of equal rank keep queue order and the oldest wins. For
        // example, queued ranks 2, 1, 1 return the first rank-1 entry.
        while (true) {
            val best = queue.asSequence()
                .sortedBy { it.tier.rank() }
                .firstOrNull() ?: return null

            if (queue.remove(best)) {
                Logger.d("AdStack[${type.displayName}]: Popped Tier ${best.tier.rank()} ad (stack size: ${queue.size})")
                return best
            }
        }
    }

    /**
     * Peeks at the best ad without removing it.
     */
    fun peekBest(): AdEntry? {
        return queue.asSequence()
            .sortedBy { it.tier.rank() }
            .firstOrNull()
    }

    /**
     * Empties the stack and resets state.
     */
    fun clear() {
        queue.clear()
        // Reservations are dropped too. Releases from loads still running are then floored at
        // zero.
        inFlight.set(0)
        Logger.d("AdStack[${type.displayName}]: Cleared")
    }

    /**
     * Returns counts of ads per tier.
     */
    fun countsByTier(): Map<AdTier, Int> {
        // Tiers with no queued ads are absent from the map, not mapped to zero.
        return queue.groupBy { it.tier }.mapValues { it.value.size }
    }
}
