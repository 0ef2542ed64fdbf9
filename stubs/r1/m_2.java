// Stands for androidx.compose.runtime.internal.ComposableLambdaKt: the lowered lambdas take the
// composer as a j1.t_2, so each is wrapped in a real ComposableLambda and handed the t_2 back.
package r1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import j1.t_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class m_2 {
    public static Function2<t_2, Integer, Unit> b(int key, boolean tracked, Function2<? super t_2, ? super Integer, Unit> block) {
        return of(ComposableLambdaKt.composableLambdaInstance(key, tracked, real(block)));
    }

    public static <A> Function3<A, t_2, Integer, Unit> b(int key, boolean tracked, Function3<? super A, ? super t_2, ? super Integer, Unit> block) {
        return of3(ComposableLambdaKt.composableLambdaInstance(key, tracked, real3(block)));
    }

    public static <A, B> Function4<A, B, t_2, Integer, Unit> b(int key, boolean tracked, Function4<? super A, ? super B, ? super t_2, ? super Integer, Unit> block) {
        ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked,
                (Function4<A, B, Composer, Integer, Unit>) (a, b, c, changed) -> block.invoke(a, b, new t_2(c), changed));
        return (a, b, t, changed) -> { lambda.invoke(a, b, t.c, changed); return Unit.INSTANCE; };
    }

    public static Function2<t_2, Integer, Unit> d(int key, boolean tracked, Function2<? super t_2, ? super Integer, Unit> block, t_2 composer, int changed) {
        return of(ComposableLambdaKt.rememberComposableLambda(key, tracked, real(block), composer.c, changed));
    }

    public static <A> Function3<A, t_2, Integer, Unit> d(int key, boolean tracked, Function3<? super A, ? super t_2, ? super Integer, Unit> block, t_2 composer, int changed) {
        return of3(ComposableLambdaKt.rememberComposableLambda(key, tracked, real3(block), composer.c, changed));
    }

    private static Function2<Composer, Integer, Unit> real(Function2<? super t_2, ? super Integer, Unit> block) {
        return (c, changed) -> block.invoke(new t_2(c), changed);
    }

    private static <A> Function3<A, Composer, Integer, Unit> real3(Function3<? super A, ? super t_2, ? super Integer, Unit> block) {
        return (a, c, changed) -> block.invoke(a, new t_2(c), changed);
    }

    /**
     * The library returns the ComposableLambda itself, and rememberComposableLambda returns the
     * same one on each recomposition; here each call wraps it in a new plain lambda, so b and d
     * give no ComposableLambda, and d gives a fresh object every time.
     */
    private static Function2<t_2, Integer, Unit> of(ComposableLambda lambda) {
        return (t, changed) -> { lambda.invoke(t.c, changed); return Unit.INSTANCE; };
    }

    private static <A> Function3<A, t_2, Integer, Unit> of3(ComposableLambda lambda) {
        return (a, t, changed) -> { lambda.invoke(a, t.c, changed); return Unit.INSTANCE; };
    }
}
