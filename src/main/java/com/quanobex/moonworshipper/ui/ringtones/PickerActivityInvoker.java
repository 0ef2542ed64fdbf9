/*
 * Adapts RingtonePickerActivity.PickerContent.Entry.createEntry to a Kotlin Function0, capturing
 * the activity so the entry is created only on invoke.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import kotlin.jvm.functions.Function0;

final class PickerActivityInvoker implements Function0 {

    private final RingtonePickerActivity activity;

    PickerActivityInvoker(RingtonePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return RingtonePickerActivity.PickerContent.Entry.createEntry(activity);
    }
}
