// Stands for kotlinx.coroutines.flow.StateFlowKt (R8 name dq.o0_2): a is MutableStateFlow(value).
package dq;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class o0_2 {
    private o0_2() {}

    public static <T> MutableStateFlow<T> a(T value) { return StateFlowKt.MutableStateFlow(value); }
}
