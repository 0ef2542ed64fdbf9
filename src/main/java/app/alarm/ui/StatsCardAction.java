/*
 * Captures a Context and a no-argument function, and each invoke passes both to
 * StatsCardContent.invokeCardAction and returns its result.
 */
package app.alarm.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class StatsCardAction implements Function0 {
    public final Context context;
    public final Function0 supplier;

    public StatsCardAction(Context context, Function0 onClick) {
        this.context = context;
        this.supplier = onClick;
    }

    @Override
    public final Object invoke() {
        return StatsCardContent.invokeCardAction(context, supplier);
    }
}
