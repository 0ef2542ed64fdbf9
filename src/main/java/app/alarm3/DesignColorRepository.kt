/*
 * Implements UserAchievementRepository by forwarding calls to an AchievementRepositoryImpl. That
 * delegate is built on first use from the provider's achievement DAO and the app-state
 * preferences. A volatile fast path plus a mutex ensure that concurrent first calls share one
 * delegate. The flow and paging calls do not open it up front: the flow opens it only when
 * collected, and the paging source works from the provider directly.
 */
package app.alarm3

import achievements.data.AchievementRepositoryImpl
import achievements.data.LazyDaoPagingSource
import achievements.data.UserAchievementRepository
import app.achievements.AchievementType
import com.quanobex.moonworshipper.persistence.database.room.AppDatabaseProvider
import com.quanobex.moonworshipper.persistence.preferences.AppStatePreferences
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.UserAchievement

/**
 * The user's achievements over the database App opens lazily: the repository behind it is made
 * on the first call, once, like AlarmRepository's DAO.
 */
class DesignColorRepository(
    private val lazyDatabase: AppDatabaseProvider,
    private val wakeySimplePrefs: AppStatePreferences,
) : UserAchievementRepository {

    /**
     * Volatile, so a delegate written inside the lock is seen by the unlocked read in open.
     */
    @Volatile
    private var repository: AchievementRepositoryImpl? = null

    private val mutex = Mutex()

    private suspend fun open(): AchievementRepositoryImpl {
        repository?.let { return it }
        // Checked again under the lock, so a caller that waited behind the first one finds the
        // delegate set and builds no second one.
        return mutex.withLock {
            repository ?: AchievementRepositoryImpl(wakeySimplePrefs, lazyDatabase.getUserAchievementDao())
                .also { repository = it }
        }
    }

    /** Read on each call, so the setting applies to the next achievement. */
    fun isEarningEnabled(): Boolean = wakeySimplePrefs.achievementsEarningEnabled

    suspend fun insert(achievement: UserAchievement) = open().saveAchievement(achievement)

    override suspend fun getUnsynced() = open().getUnsynced()

    override suspend fun saveAchievement(achievement: UserAchievement) = open().saveAchievement(achievement)

    override suspend fun getAll() = open().getAll()

    suspend fun getUnacknowledged() = open().getUnacknowledged()

    suspend fun getUserAchievement(id: Int) = open().getUserAchievement(id)

    /**
     * This upserts, while insert and saveAchievement both go to saveAchievement.
     */
    suspend fun saveUserAchievement(achievement: UserAchievement) = open().upsertAchievement(achievement)

    /**
     * flow defers open() until collection, so this non-suspending call touches no database.
     */
    override fun getTopUserAchievements(limit: Int) = flow { emitAll(open().getTopUserAchievements(limit)) }

    override suspend fun upsertAchievement(achievement: UserAchievement) = open().upsertAchievement(achievement)

    override suspend fun getLatestAchievement(type: AchievementType) = open().getLatestAchievement(type)

    /**
     * Built from the provider rather than the delegate, so paging needs no prior open().
     */
    override fun getPagingSource() = LazyDaoPagingSource(lazyDatabase)

    /**
     * This reads leaderboardSyncEnabled, while isEarningEnabled reads achievementsEarningEnabled;
     * they are separate settings.
     */
    override fun isEnabled() = wakeySimplePrefs.leaderboardSyncEnabled
}
