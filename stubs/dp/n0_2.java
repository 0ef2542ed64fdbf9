// Stands for kotlin.collections.MapsKt (R8 name dp.n0_2): mapOf(vararg pairs).
package dp;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class n0_2 {
    private n0_2() {}

    @SafeVarargs
    public static <K, V> Map<K, V> k(Pair<? extends K, ? extends V>... pairs) { return MapsKt.mapOf(pairs); }
}
