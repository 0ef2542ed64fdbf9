// Stands for kotlin.collections.CollectionsKt (R8 name dp.u_2): the list helpers the project calls.
package dp;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

public final class u_2 {
    private u_2() {}

    public static <T> T f0(List<? extends T> list) { return CollectionsKt.firstOrNull(list); }

    public static <T> T w0(Collection<? extends T> collection, Random random) { return CollectionsKt.random(collection, random); }

    @SafeVarargs
    public static <T> List<T> q(T... elements) { return CollectionsKt.listOf(elements); }

    public static <E> List<E> c() { return CollectionsKt.createListBuilder(); }

    public static <E> List<E> a(List<E> builder) { return CollectionsKt.build(builder); }

    public static <T> List<T> L0(Collection<? extends T> collection) { return CollectionsKt.toMutableList(collection); }

    public static <T> boolean F(List<T> list, Function1<? super T, Boolean> predicate) { return CollectionsKt.removeAll(list, predicate); }
}
