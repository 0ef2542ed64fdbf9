// Stands for kotlinx.coroutines.tasks.TasksKt (R8 name kq.b_2): a is Task.await().
package kq

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

object b_2 {
    suspend fun <T> a(task: Task<T>): T = task.await()
}
