// Stands for kotlin.coroutines.EmptyCoroutineContext (R8 name gp.j_2): field a is its INSTANCE.
package gp;

import kotlin.coroutines.EmptyCoroutineContext;

public final class j_2 {
    private j_2() {}

    public static final EmptyCoroutineContext a = EmptyCoroutineContext.INSTANCE;
}
