/*
 * Stateless supplier whose invoke returns StatsCardKt.emptyAction().
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;

public final class StatsEmptyAction implements Function0 {
    @Override
    public final Object invoke() {
        return StatsCardKt.emptyAction();
    }
}
