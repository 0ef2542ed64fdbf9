/*
 * Function1 that casts its argument to a column-layer BuilderScope and returns what
 * configureSeries gives for the captured labels and that scope; any other argument type throws
 * ClassCastException.
 */
package app.compose;

import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel;

import java.util.List;

public final class ChartEntryLabelAction implements kotlin.jvm.functions.Function1 {
    public final List labels;

    public ChartEntryLabelAction(List labels) {
        this.labels = labels;
    }

    @Override
    public final Object invoke(Object value) {
        return StatisticsCardsKt.SnoozeDismissRatioChartContent.configureSeries(labels, (ColumnCartesianLayerModel.BuilderScope) value);
    }
}
