// Stands for kotlin.comparisons.ComparisonsKt (R8 name fp.a_2): compareValues.
package fp;

import kotlin.comparisons.ComparisonsKt;

public final class a_2 {
    private a_2() {}

    public static <T extends Comparable<?>> int d(T a, T b) { return ComparisonsKt.compareValues(a, b); }
}
