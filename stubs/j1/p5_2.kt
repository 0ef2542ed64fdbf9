// Stands for androidx.compose.runtime.SnapshotStateKt (mutableStateOf with its default policy).
package j1

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object p5_2 {
    @JvmStatic
    fun <T> i(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, unused: Any?): MutableState<T> =
        mutableStateOf(value, if (isDefault(mask, 1) || policy == null) structuralEqualityPolicy() else policy)
}
