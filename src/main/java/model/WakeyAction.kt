package model

/**
 * A row of wakey_actions: what the user did with a ringing alarm, and when (epoch millis).
 */
data class WakeyAction(
    val id: Int = 0,
    val actionType: ActionType,
    val timestamp: Long
) {
    enum class ActionType {
        Wakeup,
        Snooze,
        Skip
    }
}
