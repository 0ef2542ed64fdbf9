// Stands for kotlin.ranges.RangesKt (R8 name vp.k_2): coerceAtLeast.
package vp;

import kotlin.ranges.RangesKt;

public final class k_2 {
    private k_2() {}

    public static double d(double value, double minimum) { return RangesKt.coerceAtLeast(value, minimum); }
}
