/*
 * Kotlin Function0 holding only an m2_2 value and passing it to
 * AdRingtoneUnlockActivity.OnCreateContent.UnlockContent.markUnlockedState when invoked, returning
 * that result.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import j1.m2_2;
import kotlin.jvm.functions.Function0;

final class UnlockModelInvoker implements Function0 {

    private final m2_2 model;

    UnlockModelInvoker(m2_2 model) {
        this.model = model;
    }

    @Override
    public final Object invoke() {
        return AdRingtoneUnlockActivity.OnCreateContent.UnlockContent.markUnlockedState(model);
    }
}
