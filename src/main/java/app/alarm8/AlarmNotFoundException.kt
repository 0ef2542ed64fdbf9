package app.alarm8

/**
 * Thrown when an alarm the list showed is no longer in the database.
 */
class AlarmNotFoundException : IllegalStateException("alarm not found")
