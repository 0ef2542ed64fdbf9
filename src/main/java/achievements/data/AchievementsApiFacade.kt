/*
 * Thin wrapper over the UserAchievementsApi client for leaderboard calls: top users, rank lookup,
 * nickname and score updates, each passed through unchanged as a suspend call.
 */
package achievements.data

import app.di.ApiClient
import app.social.NicknameUpdateEntity
import app.social.ScoreUpdateEntity
import com.quanobex.moonworshipper.features.achievements.dao.UserAchievementsApi

class AchievementsApiFacade private constructor(
    private val api: UserAchievementsApi
) {

    /**
     * The constructor is private, so this is the only way to build the facade, and it is backed by
     * the service that ApiClient creates.
     */
    object Factory {

        fun create(): AchievementsApiFacade {
            val apiService = ApiClient
                .createUserAchievementsApi()

            return AchievementsApiFacade(apiService)
        }
    }

    suspend fun getTopUsers(limit: Int) =
        api.getTopUsers(limit)

    suspend fun getUserRank(userId: String) =
        api.getUserRank(userId)

    suspend fun updateNickname(entity: NicknameUpdateEntity) =
        api.updateNickname(entity)

    suspend fun updateScore(entity: ScoreUpdateEntity) =
        api.updateScore(entity)
}
