package app.callbacks

/**
 * What a ringing-alarm screen shows when the alarm service acts without it (notification, sensor,
 * auto-snooze, or a newer alarm taking over).
 */
interface AlarmActivityListener {
    fun onSnoozeAnimation()
    fun onWakeupAnimation()
    fun onSkipAnimation(newAlarmId: Int)
}
