/*
 * Pairs a ringtone resource name with its expiration timestamp and hours remaining.
 */
package app.ringtone

data class ExpiringRingtone(
    val resourceName: String,
    val expirationTimestamp: Long,
    val hoursUntilExpiration: Long,
)
