package app.alarm.core

/**
 * Where a dismiss, snooze or skip of the ringing alarm came from.
 */
enum class AlarmAction {
    AlarmActivity,
    Notification,
    External,
    AutoSnoozeAfterInterval,
    AutoSkipForNewAlarm
}
