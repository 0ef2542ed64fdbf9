/*
 * Kotlin Function0 capturing the unlock activity and an m2_2 value, forwarding both to
 * AdRingtoneUnlockActivity.OnCreateContent.UnlockContent.onSubscriptionClosed each time it is
 * invoked and returning the result.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import j1.m2_2;
import kotlin.jvm.functions.Function0;

final class UnlockActivityCheckInvoker implements Function0 {

    private final AdRingtoneUnlockActivity activity;
    private final m2_2 model;

    UnlockActivityCheckInvoker(AdRingtoneUnlockActivity activity, m2_2 model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        return AdRingtoneUnlockActivity.OnCreateContent.UnlockContent.onSubscriptionClosed(activity, model);
    }
}
