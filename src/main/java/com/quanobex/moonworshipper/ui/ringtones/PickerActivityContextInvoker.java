/*
 * Adapts RingtonePickerActivity.PickerContent.Setup.createSetup to a Kotlin Function0, binding the
 * activity now so the setup is built only when invoke runs.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import kotlin.jvm.functions.Function0;

final class PickerActivityContextInvoker implements Function0 {

    private final RingtonePickerActivity activity;

    PickerActivityContextInvoker(RingtonePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return RingtonePickerActivity.PickerContent.Setup.createSetup(activity);
    }
}
