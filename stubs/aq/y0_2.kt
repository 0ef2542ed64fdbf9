// Stands for kotlinx.coroutines.DelayKt (R8 name aq.y0_2): b is delay.
package aq

import kotlinx.coroutines.delay

object y0_2 {
    suspend fun b(timeMillis: Long) = delay(timeMillis)
}
