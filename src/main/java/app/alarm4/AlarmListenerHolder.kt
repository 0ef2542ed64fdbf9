package app.alarm4

/**
 * Holds a [DeletedAlarmListener].
 */
class AlarmListenerHolder(val deletedAlarmListener: DeletedAlarmListener)

/** Told when the obbelia nap is cancelled from the list. */
fun interface DeletedAlarmListener {
    fun onObbeliaCancelled()
}
