/*
 * Wraps a no-argument function and, when invoked, hands it to AlarmItemKt.invokeNullableAction and
 * returns that call's result.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;

public final class NullableActionCall implements Function0 {
    public final Function0 supplier;

    public NullableActionCall(Function0 action) {
        supplier = action;
    }

    @Override
    public final Object invoke() {
        return AlarmItemKt.invokeNullableAction(supplier);
    }
}
