// Stands for androidx.paging.PagingSource: a_2 is LoadParams, b_2 LoadResult (b_3 Page, a_2 Error).
package g8

import androidx.paging.PagingSource
import androidx.paging.PagingState

abstract class l0_2<K : Any, V : Any> : PagingSource<K, V>() {
    abstract suspend fun load(params: a_2<K>): b_2<K, V>

    abstract fun getRefreshKey(state: m0_2<K, V>): K?

    override suspend fun load(params: LoadParams<K>): LoadResult<K, V> = load(a_2(params)).result

    override fun getRefreshKey(state: PagingState<K, V>): K? = getRefreshKey(m0_2(state))

    class a_2<K : Any>(private val params: LoadParams<K>) {
        fun a(): K? = params.key

        fun b(): Int = params.loadSize
    }

    sealed class b_2<K : Any, V : Any>(val result: LoadResult<K, V>) {
        class b_3<K : Any, V : Any>(data: List<V>, prevKey: K?, nextKey: K?) :
            b_2<K, V>(LoadResult.Page(data, prevKey, nextKey))

        class a_2<K : Any, V : Any>(throwable: Throwable) : b_2<K, V>(LoadResult.Error(throwable))
    }
}
