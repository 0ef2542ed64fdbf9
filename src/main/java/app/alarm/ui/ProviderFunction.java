/*
 * No-argument function whose invoke returns the result of PersistentAdCardKt.unitResult.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;

public final class ProviderFunction implements Function0 {
    @Override
    public final Object invoke() {
        return PersistentAdCardKt.unitResult();
    }
}
