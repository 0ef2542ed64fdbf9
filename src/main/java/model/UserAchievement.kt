package model

/**
 * A row of user_achievements: one achievement earned at timestamp (epoch millis).
 */
data class UserAchievement(
    val id: Int = 0,
    val achievementId: Int,
    val timestamp: Long,
    val isSynced: Boolean = false,
    val isAcknowledged: Boolean = false
)
