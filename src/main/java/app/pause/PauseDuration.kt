package app.pause

/**
 * A span (epoch millis, both ends) in which an alarm does not ring.
 */
data class PauseDuration(val startTime: Long, val endTime: Long)
