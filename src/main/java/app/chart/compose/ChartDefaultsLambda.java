/*
 * A Function0 that returns ChartKt.createDefaults() on every invoke.
 */
package app.chart.compose;

import kotlin.jvm.functions.Function0;

public final class ChartDefaultsLambda implements Function0 {

    @Override
    public final Object invoke() {
        return ChartKt.createDefaults();
    }
}
