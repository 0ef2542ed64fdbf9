package timeutil

/** True for a timestamp in epoch milliseconds after the epoch. */
fun Long.isValidMillis(): Boolean = this > 0
