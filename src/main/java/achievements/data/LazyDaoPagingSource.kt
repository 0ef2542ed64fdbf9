package achievements.data

import app.achievements2.AchievementDao
import com.quanobex.moonworshipper.persistence.database.room.AppDatabaseProvider
import g8.l0_2
import g8.m0_2
import model.UserAchievement

/**
 * Loads rows straight from the DAO, which is fetched from lazyDatabase on the first load rather
 * than at construction.
 */
class LazyDaoPagingSource(
    private val lazyDatabase: AppDatabaseProvider
) : l0_2<Int, UserAchievement>() {

    private var cachedDao: AchievementDao? = null

    private suspend fun loadDao(): AchievementDao {
        // Only the first successful call asks lazyDatabase for the DAO; later calls reuse the
        // cached one.
        return cachedDao ?: lazyDatabase.getUserAchievementDao().also {
            cachedDao = it
        }
    }

    override suspend fun load(params: a_2<Int>): b_2<Int, UserAchievement> {
        return try {
            val dao = loadDao()
            // A null params.a() starts at page 0. With page 2 and params.b() of 20, offset is 40.
            val page = params.a() ?: 0
            val offset = page * params.b()
            val data = dao.getPage(offset, params.b())

            b_2.b_3(
                data,
                if (page > 0) page - 1 else null,
                if (data.size == params.b()) page + 1 else null
            )
        } catch (e: Exception) {
            b_2.a_2(e)
        }
    }

    override fun getRefreshKey(state: m0_2<Int, UserAchievement>): Int? =
        state.a()
}
