/*
 * Wraps the static ObservableSettings.getCartoonRingtoneUri() getter as a Kotlin Function0 called
 * on every invoke.
 */
package com.quanobex.moonworshipper.persistence.preferences;

import kotlin.jvm.functions.Function0;

public final class CartoonRingtoneUriSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ObservableSettings.getCartoonRingtoneUri();
    }
}
