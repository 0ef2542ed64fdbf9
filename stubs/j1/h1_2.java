// Stands for androidx.compose.runtime.EffectsKt (LaunchedEffect, DisposableEffect, rememberCoroutineScope's scope).
package j1;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class h1_2 {
    public static void f(Object key, Object block, t_2 composer, int changed) {
        EffectsKt.LaunchedEffect(key, suspending(block), composer.c, changed);
    }

    public static void e(Object key1, Object key2, Object block, t_2 composer, int changed) {
        EffectsKt.LaunchedEffect(key1, key2, suspending(block), composer.c, changed);
    }

    public static void g(Object[] keys, Object block, t_2 composer, int changed) {
        EffectsKt.LaunchedEffect(keys, suspending(block), composer.c, changed);
    }

    public static void b(Object key, Function1<? super DisposableEffectScope, ? extends DisposableEffectResult> effect, t_2 composer, int changed) {
        EffectsKt.DisposableEffect(key, effect, composer.c, changed);
    }

    /** A Kotlin suspend lambda (suspend CoroutineScope.() -> Unit) is, compiled, this Function2. */
    @SuppressWarnings("unchecked")
    private static Function2<CoroutineScope, Continuation<? super Unit>, Object> suspending(Object block) {
        // Typed Object here, the block is checked only as a Function2, failing with
        // ClassCastException at run time, where the library's typed parameter rejects it when
        // compiling.
        return (Function2<CoroutineScope, Continuation<? super Unit>, Object>) block;
    }

    public static CoroutineScope j(CoroutineContext context, t_2 composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer.c);
    }
}
