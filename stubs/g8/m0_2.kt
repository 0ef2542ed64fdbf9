// Stands for androidx.paging.PagingState.
package g8

import androidx.paging.PagingState

class m0_2<K : Any, V : Any>(private val state: PagingState<K, V>) {
    fun a(): Int? = state.anchorPosition
}
