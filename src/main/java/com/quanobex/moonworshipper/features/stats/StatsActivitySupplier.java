/*
 * Binds a StatsActivity into a Kotlin no-argument function whose invoke passes it to
 * BackNavigation.navigateBack and returns that call's result.
 */
package com.quanobex.moonworshipper.features.stats;

public final class StatsActivitySupplier implements kotlin.jvm.functions.Function0 {

    public final StatsActivity activity;

    public StatsActivitySupplier(StatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return StatsActivity.BackNavigation.navigateBack(this.activity);
    }
}
