/*
 * Function0 that captures a subscribed flag and a Context at construction; each invoke calls
 * openSubscription with those two values and returns its result.
 */
package app.compose;

import android.content.Context;

public final class ContextFlagSupplier implements kotlin.jvm.functions.Function0 {
    public final boolean subscribed;
    public final Context context;

    public ContextFlagSupplier(boolean subscribed, Context context) {
        this.subscribed = subscribed;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return StatisticsCardsKt.openSubscription(subscribed, context);
    }
}
