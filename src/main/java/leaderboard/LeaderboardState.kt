package leaderboard

/** What the leaderboard screen shows: progress, the board, or the failure. */
sealed class LeaderboardState {
    object Loading : LeaderboardState()

    class Success(val value: LeaderboardUiModel) : LeaderboardState()

    class Error(val error: Exception) : LeaderboardState()
}
