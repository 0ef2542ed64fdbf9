/*
 * Implements zi.f_2 by passing the captured labels, the measuring context, the numeric value and
 * the vertical axis position to formatLabel, and returning its CharSequence unchanged.
 */
package app.compose;

import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext;
import com.patrykandpatrick.vico.core.cartesian.axis.Axis;

import java.util.List;

public final class ChartLabelFormatter implements zi.f_2 {
    public final List labels;

    public ChartLabelFormatter(List labels) {
        this.labels = labels;
    }

    @Override
    public final CharSequence a(CartesianMeasuringContext point, double value, Axis.Position.Vertical formatter) {
        return StatisticsCardsKt.SnoozeDismissRatioChartContent.formatLabel(labels, point, value, formatter);
    }
}
