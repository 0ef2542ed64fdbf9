// Stands for kotlinx.coroutines.CoroutineScopeKt (R8 name aq.p0_2): a is CoroutineScope(context), e is coroutineScope { }.
package aq

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object p0_2 {
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    suspend fun <R> e(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
}
