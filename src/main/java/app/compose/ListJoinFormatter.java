/*
 * Implements bj.e_2.c_2 by handing the captured labels, the drawing context and the given list to
 * formatChartLabelEntry, and returning its text.
 */
package app.compose;

import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext;

import java.util.List;

public final class ListJoinFormatter implements bj.e_2.c_2 {
    public final List labels;

    public ListJoinFormatter(List labels) {
        this.labels = labels;
    }

    @Override
    public final CharSequence a(CartesianDrawingContext labelInfo, List list) {
        return StatisticsCardsKt.formatChartLabelEntry(labels, labelInfo, list);
    }
}
