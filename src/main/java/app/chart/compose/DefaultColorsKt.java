/*
 * Chooses ChartColors.Companion.dark() when l0_2.a(composer, 0) is true, and light() otherwise.
 * The V call at the start is matched by P before the return, and the n and m calls each run only
 * when e0_2.j() is true.
 */
package app.chart.compose;

import j1.e0_2;
import j1.t_2;

import layout.ChartColors;

import x.l0_2;

public abstract class DefaultColorsKt {
    public static final ChartColors getDefaultColors(t_2 composer, int i) {
        composer.V(-903203854);
        if (e0_2.j()) {
            e0_2.n(-903203854, i, -1, "com.patrykandpatrick.vico.compose.common.getDefaultColors (DefaultColors.kt:27)");
        }
        ChartColors defaultColorList = l0_2.a(composer, 0) ? ChartColors.Companion.dark() : ChartColors.Companion.light();
        if (e0_2.j()) {
            e0_2.m();
        }
        composer.P();
        return defaultColorList;
    }
}
