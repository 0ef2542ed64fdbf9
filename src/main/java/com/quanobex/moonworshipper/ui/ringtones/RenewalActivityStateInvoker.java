/*
 * Binds the renewal activity into a Kotlin Function0 so
 * AdRingtoneRenewalActivity.ComposeContent.RenewalContent.onSubscribeClicked can be triggered
 * later with no arguments; its return value is passed through.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import kotlin.jvm.functions.Function0;

final class RenewalActivityStateInvoker implements Function0 {

    private final AdRingtoneRenewalActivity activity;

    RenewalActivityStateInvoker(AdRingtoneRenewalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return AdRingtoneRenewalActivity.ComposeContent.RenewalContent.onSubscribeClicked(activity);
    }
}
