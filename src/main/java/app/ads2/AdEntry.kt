/*
 * Pairs an ad object with its tier and its construction time in milliseconds.
 */
package app.ads2

data class AdEntry(
    val ad: Any?,
    val tier: AdTier,
    val loadTime: Long = System.currentTimeMillis()
)
