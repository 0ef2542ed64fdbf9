/*
 * Function2 holding a list and an index; invoke casts its two arguments to j1.t_2 and Integer and
 * passes all four to snoozeDismissRatioChartEntry.
 */
package app.compose;

import java.util.List;

public final class ListIndexAction implements kotlin.jvm.functions.Function2 {
    public final List values;
    public final int index;

    public ListIndexAction(List values, int index) {
        this.values = values;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return StatisticsCardsKt.snoozeDismissRatioChartEntry(values, index, (j1.t_2) composer, (Integer) changed);
    }
}
