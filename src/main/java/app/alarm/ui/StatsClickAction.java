/*
 * Keeps a Context so that each no-argument invoke runs StatsCardKt.onStatsClicked with it.
 */
package app.alarm.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class StatsClickAction implements Function0 {
    public final Context context;

    public StatsClickAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return StatsCardKt.onStatsClicked(context);
    }
}
