/*
 * Wraps a no-argument function and, when invoked, hands it to
 * AlarmItemKt.invokeNullableActionPublic and returns whatever that returns.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;

public final class NullableActionPublicCall implements Function0 {
    public final Function0 supplier;

    public NullableActionPublicCall(Function0 action) {
        supplier = action;
    }

    @Override
    public final Object invoke() {
        return AlarmItemKt.invokeNullableActionPublic(supplier);
    }
}
