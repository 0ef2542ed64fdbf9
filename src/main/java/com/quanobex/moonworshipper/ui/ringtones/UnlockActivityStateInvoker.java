/*
 * Kotlin Function0 keeping the unlock activity so
 * AdRingtoneUnlockActivity.OnCreateContent.UnlockContent.startSubscriptionFlow can be run later
 * with no arguments; the result is returned unchanged.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import kotlin.jvm.functions.Function0;

final class UnlockActivityStateInvoker implements Function0 {

    private final AdRingtoneUnlockActivity activity;

    UnlockActivityStateInvoker(AdRingtoneUnlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return AdRingtoneUnlockActivity.OnCreateContent.UnlockContent.startSubscriptionFlow(activity);
    }
}
