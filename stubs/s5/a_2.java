// s5.a_2 stands for androidx.lifecycle.compose.FlowExtKt; c is collectAsStateWithLifecycle.
package s5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

public final class a_2 {
    private a_2() {}

    public static <T> State<T> c(StateFlow<? extends T> flow, LifecycleOwner owner, Lifecycle.State minActiveState,
            CoroutineContext context, Composer composer, int changed, int defaults) {
        return FlowExtKt.collectAsStateWithLifecycle(flow, owner, minActiveState, context, composer, changed, defaults);
    }
}
