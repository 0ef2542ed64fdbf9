/*
 * Kotlin Function0 that keeps an activity and a j2_2 value and, each time it is invoked, hands
 * both to RingtonePickerActivity.PickerPages.Tabs.createSecondary and returns its result.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import j1.j2_2;
import kotlin.jvm.functions.Function0;

final class PickerSecondaryInvoker implements Function0 {

    private final RingtonePickerActivity activity;
    private final j2_2 repository;

    PickerSecondaryInvoker(RingtonePickerActivity activity, j2_2 repository) {
        this.activity = activity;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        return RingtonePickerActivity.PickerPages.Tabs.createSecondary(activity, repository);
    }
}
