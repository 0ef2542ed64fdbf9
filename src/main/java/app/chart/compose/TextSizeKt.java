/*
 * Returns 12f unless one of the two a0_2.g checks on j's unit passes; in that case it returns the
 * value y_2.h gives for j.
 */
package app.chart.compose;

import t3.a0_2;
import t3.y_2;

public abstract class TextSizeKt {
    public static final float getTextSize(long j) {
        a0_2.a_2 unitTypes = a0_2.b;
        return (a0_2.g(y_2.g(j), unitTypes.b()) || a0_2.g(y_2.g(j), unitTypes.a())) ? y_2.h(j) : 12.0f;
    }
}
