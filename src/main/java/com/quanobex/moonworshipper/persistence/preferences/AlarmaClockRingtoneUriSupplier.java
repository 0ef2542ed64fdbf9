/*
 * Wraps the static ObservableSettings.getAlarmaClockRingtoneUri() getter as a Kotlin Function0
 * called on every invoke.
 */
package com.quanobex.moonworshipper.persistence.preferences;

import kotlin.jvm.functions.Function0;

public final class AlarmaClockRingtoneUriSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ObservableSettings.getAlarmaClockRingtoneUri();
    }
}
