/*
 * Adapts RingtonePickerActivity.PickerPages.Nested.create to a Kotlin Function0 that keeps the
 * activity and defers creation until invoke is called.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import kotlin.jvm.functions.Function0;

final class PickerNestedInvoker implements Function0 {

    private final RingtonePickerActivity activity;

    PickerNestedInvoker(RingtonePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return RingtonePickerActivity.PickerPages.Nested.create(activity);
    }
}
