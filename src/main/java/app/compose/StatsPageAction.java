/*
 * Function1 bound to a StatsViewModel; invoke casts its argument to a1_2 and returns
 * statisticsGridEntry for the view model and that value.
 */
package app.compose;

import com.quanobex.moonworshipper.features.stats.StatsViewModel;

import g0.a1_2;

public final class StatsPageAction implements kotlin.jvm.functions.Function1 {
    public final StatsViewModel viewModel;

    public StatsPageAction(StatsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        return StatisticsCardsKt.statisticsGridEntry(viewModel, (a1_2) value);
    }
}
