/*
 * Groups an id, Int icon, name and description fields, a relative-time string and a score.
 */
package app.profile.ui

data class UserAchievementUiModel(
    val id: Int,
    val achievementIcon: Int,
    val achievementName: Int,
    val achievementDescription: Int,
    val formattedRelativeDateTime: String,
    val score: Int
)
