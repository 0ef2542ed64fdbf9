package achievements.data

import app.achievements2.AchievementDao
import g8.l0_2
import g8.m0_2
import model.UserAchievement

class DaoPagingSource(
    userAchievementDao: AchievementDao
) : l0_2<Int, UserAchievement>() {

    private val dao: AchievementDao = userAchievementDao

    /**
     * Unlike LazyDaoPagingSource, this takes a ready DAO, so loads never wait on the database
     * provider.
     */
    override suspend fun load(params: a_2<Int>): b_2<Int, UserAchievement> {
        return try {
            // A null params.a() means page 0. Page 3 with params.b() of 10 reads offset 30.
            val page = params.a() ?: 0
            val data = dao.getPage(
                page * params.b(),
                params.b()
            )

            b_2.b_3(
                data,
                if (page > 0) page - 1 else null,
                if (data.size == params.b()) page + 1 else null
            )
        } catch (e: Exception) {
            b_2.a_2(e)
        }
    }

    override fun getRefreshKey(state: m0_2<Int, UserAchievement>): Int? {
        return state.a()
    }
}
