// Stands for kotlinx.coroutines.flow.FlowKt (R8 name dq.h_2): C is flowOf(value).
package dq;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class h_2 {
    private h_2() {}

    public static <T> Flow<T> C(T value) { return FlowKt.flowOf(value); }
}
