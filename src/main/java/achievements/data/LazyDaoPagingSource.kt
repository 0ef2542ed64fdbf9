/*
 * Offset paging over achievement rows like DaoPagingSource, but the DAO is fetched from
 * AppDatabaseProvider on the first load instead of at construction, so building this source does
 * not touch the database.
 */
package achievements.data

import app.achievements2.AchievementDao
import com.quanobex.moonworshipper.persistence.database.room.AppDatabaseProvider
import androidx.paging.PagingSource
import androidx.paging.PagingState
import model.UserAchievement

class LazyDaoPagingSource(
    private val lazyDatabase: AppDatabaseProvider
) : PagingSource<Int, UserAchievement>() {

    /**
     * Holds the DAO after the first successful lookup, so later loads of this source skip the
     * provider.
     */
    private var cachedDao: AchievementDao? = null

    private suspend fun loadDao(): AchievementDao {
        return cachedDao ?: lazyDatabase.getUserAchievementDao().also {
            cachedDao = it
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserAchievement> {
        return try {
            // This is inside try, so a failure to get the DAO returns LoadResult.Error like a
            // query failure. cachedDao then stays null, and the next load asks the provider again.
            val dao = loadDao()
            // A null params.key starts at page 0. With page 2 and params.loadSize of 20, offset is 40.
            val page = params.key ?: 0
            val offset = page * params.loadSize
            val data = dao.getPage(offset, params.loadSize)

            LoadResult.Page(
                data,
                if (page > 0) page - 1 else null,
                if (data.size == params.loadSize) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, UserAchievement>): Int? =
        state.anchorPosition
}
