// Stands for kotlinx.coroutines.sync.Mutex (R8 name jq.a_2), holding the real one: r is lock, l is unlock.
package jq

import kotlinx.coroutines.sync.Mutex

class a_2(private val mutex: Mutex) {
    suspend fun r(owner: Any?) = mutex.lock(owner)

    fun l(owner: Any?) = mutex.unlock(owner)
}
