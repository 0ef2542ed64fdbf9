/*
 * Display data for one leaderboard row, with the rank as text and the score kept both raw and
 * preformatted.
 */
package leaderboard

data class UserUiModel(
    val rank: String,
    val nickname: String,
    val score: Int,
    val formattedScore: String,
    val lastKAchievementsIcons: List<Int>,
    val totalAchievementsCompleted: Int
)
