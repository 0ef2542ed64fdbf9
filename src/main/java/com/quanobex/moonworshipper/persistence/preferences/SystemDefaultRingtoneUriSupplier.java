/*
 * Wraps the static ObservableSettings.getSystemDefaultRingtoneUri() getter as a Kotlin Function0,
 * calling it again on each invoke.
 */
package com.quanobex.moonworshipper.persistence.preferences;

import kotlin.jvm.functions.Function0;

public final class SystemDefaultRingtoneUriSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ObservableSettings.getSystemDefaultRingtoneUri();
    }
}
