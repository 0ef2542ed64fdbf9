/*
 * Wraps the value that w1_2.j returns for j in a new ChartColor.
 */
package app.chart.compose;

import f2.w1_2;

import layout.ChartColor;

public abstract class ColorKt {
    public static final ChartColor colorOf(long j) {
        return new ChartColor(w1_2.j(j));
    }
}
