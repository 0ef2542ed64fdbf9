/*
 * Adapts AdRingtoneRenewalActivity.ComposeContent.RenewalContent.onDismiss to a Kotlin Function0,
 * binding the activity at construction so callers can run it later without arguments.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import kotlin.jvm.functions.Function0;

final class RenewalActivityCheckInvoker implements Function0 {

    private final AdRingtoneRenewalActivity activity;

    RenewalActivityCheckInvoker(AdRingtoneRenewalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return AdRingtoneRenewalActivity.ComposeContent.RenewalContent.onDismiss(activity);
    }
}
