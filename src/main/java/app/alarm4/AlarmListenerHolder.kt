package app.alarm4

/**
 * Holds a [DeletedAlarmListener].
 */
class AlarmListenerHolder(val deletedAlarmListener: DeletedAlarmListener)
