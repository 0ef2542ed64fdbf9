/*
 * Wraps a boolean fixed at construction in a Kotlin no-argument function; each invoke passes it to
 * logRegistrationDone and returns that call's result.
 */
package com.quanobex.moonworshipper.alarm.register;

public final class AlarmRegisterBooleanSupplier implements kotlin.jvm.functions.Function0 {
    public final boolean enabled;
    public AlarmRegisterBooleanSupplier(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        return AlarmCheck.VacationModeChangeCollector.RegistrationLogger.logRegistrationDone(enabled);
    }
}
