package app.errors

/**
 * Reported when the alarm service was ended by the system too many times; carries the alarm JSON.
 */
class AlarmRetryException(alarmJson: String?) : Exception("Alarm restarted too many times: $alarmJson")
