/*
 * Function2 bound to a StatsViewModel and an index at construction. Each invoke casts its two
 * arguments to j1.t_2 and Integer, then returns weeklySnoozeCountCardEntry called with all four
 * values.
 */
package app.compose;

import com.quanobex.moonworshipper.features.stats.StatsViewModel;

public final class StatsTimeAction implements kotlin.jvm.functions.Function2 {
    public final StatsViewModel viewModel;
    public final int index;

    public StatsTimeAction(StatsViewModel viewModel, int index) {
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return StatisticsCardsKt.weeklySnoozeCountCardEntry(viewModel, index, (j1.t_2) composer, (Integer) changed);
    }
}
