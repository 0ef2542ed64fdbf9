/*
 * Wraps the static ObservableSettings.getBoldMinuteRingtoneUri() getter as a Kotlin Function0
 * called on every invoke.
 */
package com.quanobex.moonworshipper.persistence.preferences;

import kotlin.jvm.functions.Function0;

public final class BoldMinuteRingtoneUriSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ObservableSettings.getBoldMinuteRingtoneUri();
    }
}
