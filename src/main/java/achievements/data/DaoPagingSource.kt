/*
 * Pages achievement rows out of the DAO by integer page number, turning each key into an offset of
 * page times loadSize.
 */
package achievements.data

import app.achievements2.AchievementDao
import androidx.paging.PagingSource
import androidx.paging.PagingState
import model.UserAchievement

class DaoPagingSource(
    userAchievementDao: AchievementDao
) : PagingSource<Int, UserAchievement>() {

    private val dao: AchievementDao = userAchievementDao

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserAchievement> {
        return try {
            // A null params.key means page 0. Page 3 with params.loadSize of 10 reads offset 30.
            val page = params.key ?: 0
            val data = dao.getPage(
                page * params.loadSize,
                params.loadSize
            )

            // prevKey is null on page 0. nextKey is null when fewer rows come back than were asked
            // for, so loadSize 10 returning 7 rows ends paging.
            LoadResult.Page(
                data,
                if (page > 0) page - 1 else null,
                if (data.size == params.loadSize) page + 1 else null
            )
        } catch (e: Exception) {
            // DAO errors come back as an error result instead of being thrown, so the paging
            // library can show them.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, UserAchievement>): Int? {
        return state.anchorPosition
    }
}
