package app.compose;

import java.util.List;

/**
 * Keeps the label list so every formatted point passes through formatLabel with it.
 */
public final class ChartLabelFormatter implements zi.f_2 {
    public final List labels;

    public ChartLabelFormatter(List labels) {
        this.labels = labels;
    }

    @Override
    public final CharSequence a(xi.i_2 point, double value, yi.b_2.b_3.b_4 formatter) {
        return StatisticsCardsKt.SnoozeDismissRatioChartContent.formatLabel(labels, point, value, formatter);
    }
}
