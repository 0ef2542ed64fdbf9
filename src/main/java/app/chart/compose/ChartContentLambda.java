/*
 * A Function2 adapter that holds the colors, the content and the changed int. On invoke it casts
 * its two arguments to t_2 and Integer and forwards everything to ChartKt.drawChart; arguments of
 * any other type throw.
 */
package app.chart.compose;

import j1.t_2;

import kotlin.jvm.functions.Function2;

public final class ChartContentLambda implements Function2 {
    public final ChartModel colors;
    public final Function2 content;
    public final int changed;

    public ChartContentLambda(ChartModel colors,
                              Function2 content, int changed) {
        this.colors = colors;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ChartKt.drawChart(colors, content, changed, (t_2) obj, ((Integer) obj2).intValue());
    }
}
