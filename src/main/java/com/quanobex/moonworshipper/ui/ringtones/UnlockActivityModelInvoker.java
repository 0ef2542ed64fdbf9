/*
 * Binds the unlock activity and an m2_2 value into a Kotlin Function0 whose invoke calls
 * AdRingtoneUnlockActivity.OnCreateContent.UnlockContent.onAdUnlocked with both and passes its
 * result back.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import j1.m2_2;
import kotlin.jvm.functions.Function0;

final class UnlockActivityModelInvoker implements Function0 {

    private final AdRingtoneUnlockActivity activity;
    private final m2_2 model;

    UnlockActivityModelInvoker(AdRingtoneUnlockActivity activity, m2_2 model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        return AdRingtoneUnlockActivity.OnCreateContent.UnlockContent.onAdUnlocked(activity, model);
    }
}
