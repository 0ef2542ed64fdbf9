/*
 * Display data for a leaderboard: the top users plus the current user's entry, which can be null.
 */
package leaderboard

data class LeaderboardUiModel(
    val topUsers: List<UserUiModel>,
    val currentUserRank: UserUiModel?
)
