package achievements.data

import app.achievements.AchievementType
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import model.UserAchievement

/**
 * The achievements the user has earned, stored in the app's database.
 */
interface UserAchievementRepository {
    /** Those not yet sent to the leaderboard. */
    suspend fun getUnsynced(): List<UserAchievement>

    suspend fun saveAchievement(achievement: UserAchievement)

    suspend fun getAll(): List<UserAchievement>

    fun getTopUserAchievements(limit: Int): Flow<List<UserAchievement>>

    suspend fun upsertAchievement(achievement: UserAchievement)

    /** The newest record of that type, or null if it was never earned. */
    suspend fun getLatestAchievement(type: AchievementType): UserAchievement?

    fun getPagingSource(): PagingSource<Int, UserAchievement>

    /** Whether earned achievements go to the leaderboard. */
    fun isEnabled(): Boolean
}
