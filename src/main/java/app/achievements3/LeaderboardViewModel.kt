/*
 * Loads a leaderboard from the remote API and publishes it through a state flow as Loading, then
 * Success or Error. loadLeaderboard sets Loading at once and reads the local nickname. A coroutine
 * then fetches the top ten users and, only if a nickname exists, that user's rank. It maps both
 * into UserUiModel rows. Any exception thrown while fetching or mapping turns the whole result
 * into Error, even when part of the data had already arrived. The nested factory passes in the
 * three repositories.
 */
package app.achievements3

import app.achievements.Achievements
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import leaderboard.LeaderboardState
import leaderboard.LeaderboardUiModel
import leaderboard.UserUiModel
import logging.Logger
import achievements.data.AchievementsApiFacade
import achievements.data.UserAchievementRepository
import userdata.UserRepository

class LeaderboardViewModel(
    private val userRepository: UserRepository,
    private val userAchievementRepository: UserAchievementRepository,
    private val remoteUserAchievementRepository: AchievementsApiFacade,
) : ViewModel() {

    /**
     * Starts as Loading, so a collector that subscribes before the first load sees that state.
     */
    private val mutableState = MutableStateFlow<LeaderboardState>(LeaderboardState.Loading)

    val state: StateFlow<LeaderboardState> = mutableState

    fun loadLeaderboard() {
        // Reset on every call, so a retry after Error shows Loading again.
        mutableState.value = LeaderboardState.Loading

        val me = userRepository.getNickname()

        viewModelScope.launch {
            try {
                val topN = remoteUserAchievementRepository.getTopUsers(limit = 10)
                // A null nickname skips the rank request and leaves currentUserRank null.
                val myRank = me?.let {
                    remoteUserAchievementRepository.getUserRank(it)
                }
                // Ranks are the 1-based position that indexOf finds in the returned list. Icon
                // lookups use first, which throws when no achievement type matches an id; the
                // catch below then reports Error.
                mutableState.emit(
                    LeaderboardState.Success(
                        LeaderboardUiModel(
                            topUsers = topN.map { user ->
                                UserUiModel(
                                    rank = "${topN.indexOf(user) + 1}",
                                    nickname = user.nickname,
                                    score = user.totalScore,
                                    formattedScore = user.totalScore.formatCompact(),
                                    lastKAchievementsIcons = user.lastKAchievements.map { id ->
                                        Achievements.all.first { it.type.id == id.toInt() }.stepCount
                                    },
                                    totalAchievementsCompleted = user.totalAchievementsCompleted,
                                )
                            },
                            currentUserRank = myRank?.let {
                                // The current user's row uses the local display name and counts
                                // completed achievements from the local repository, not the remote
                                // totals. A null lastAchievements list becomes empty.
                                UserUiModel(
                                    // A rank that is not positive is shown as unknown.
                                    rank = if (it.rank > 0) "${it.rank}" else "?",
                                    nickname = userRepository.getDisplayName(),
                                    score = it.totalScore,
                                    formattedScore = it.totalScore.formatCompact(),
                                    lastKAchievementsIcons = it.lastAchievements?.map { id ->
                                        Achievements.all.first { it.type.id == id }.stepCount
                                    } ?: emptyList(),
                                    totalAchievementsCompleted = userAchievementRepository.getAll().size,
                                )
                            },
                        )
                    )
                )
            } catch (e: Exception) {
                // The error state carries the exception itself, so the UI can inspect it.
                mutableState.emit(LeaderboardState.Error(e))
                Logger.e(e, "Error loading leaderboard")
            }
        }
    }

    class LeaderboardViewModelFactory(
        private val userRepository: UserRepository,
        private val userAchievementRepository: UserAchievementRepository,
        private val remoteUserAchievementRepository: AchievementsApiFacade,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts LeaderboardViewModel or any supertype of it; other classes throw.
            if (modelClass.isAssignableFrom(LeaderboardViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return LeaderboardViewModel(
                    userRepository = userRepository,
                    userAchievementRepository = userAchievementRepository,
                    remoteUserAchievementRepository = remoteUserAchievementRepository,
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
