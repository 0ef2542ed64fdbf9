package scheduling

/**
 * Thrown by AlarmScheduler when asked to set an alarm clock before the current time; carries how
 * many milliseconds late the time was.
 */
class ScheduleInPastException(val lateByMillis: Long) :
    IllegalArgumentException("Alarm time is $lateByMillis ms in the past")
