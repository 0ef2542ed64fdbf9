/*
 * Wraps the achievement DAO so callers read and write UserAchievement rows through the repository
 * interface, and reads the leaderboard sync flag from app preferences. Each method forwards to one
 * DAO or preferences call and adds no caching or transformation.
 */
package achievements.data

import app.achievements.AchievementType
import app.achievements2.AchievementDao
import com.quanobex.moonworshipper.persistence.preferences.AppStatePreferences
import androidx.paging.PagingSource
import model.UserAchievement

/**
 * Repository for achievements.
 */
class AchievementRepositoryImpl(
    private val wakeySimplePrefs: AppStatePreferences,
    private val  userAchievementDao: AchievementDao
) : UserAchievementRepository {

    override suspend fun getUnsynced(): List<UserAchievement> {
        return userAchievementDao.getUnsynced()
    }

    override suspend fun saveAchievement(achievement: UserAchievement) {
        userAchievementDao.insert(achievement)
    }

    override suspend fun getAll(): List<UserAchievement> {
        return userAchievementDao.getAll()
    }

    /**
     * This is not suspend: it returns whatever observeRecent builds and leaves collecting it to
     * the caller.
     */
    override fun getTopUserAchievements(limit: Int) =
        userAchievementDao.observeRecent(limit)

    override suspend fun upsertAchievement(achievement: UserAchievement) {
        userAchievementDao.update(achievement)
    }

    override suspend fun getLatestAchievement(type: AchievementType): UserAchievement? {
        return userAchievementDao.getLatestForAchievement(type.id)
    }

    /**
     * Builds a new DaoPagingSource on each call, because a PagingSource cannot be reused once it
     * is invalidated, so each refresh needs a fresh one.
     */
    override fun getPagingSource(): PagingSource<Int, UserAchievement> = DaoPagingSource(userAchievementDao)

    override fun isEnabled(): Boolean {
        return wakeySimplePrefs.leaderboardSyncEnabled
    }
    suspend fun getUserAchievement(id: Int): UserAchievement? {
        return userAchievementDao.getById(id)
    }

    suspend fun getUnacknowledged(): List<UserAchievement> {
        return userAchievementDao.getUnacknowledged()
    }
}
