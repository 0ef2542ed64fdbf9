// Stands for kotlinx.coroutines.sync.MutexKt (R8 name jq.g_2): b is Mutex().
package jq

import kotlinx.coroutines.sync.Mutex

object g_2 {
    fun b(): a_2 = a_2(Mutex())
}
