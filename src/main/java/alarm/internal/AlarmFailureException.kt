/*
 * Exception for alarm failures that keeps both a message and its underlying cause.
 */
package alarm.internal

class AlarmFailureException(
    message: String,
    cause: Exception
) : Exception(message, cause)
