/*
 * Kotlin Function0 that keeps an activity and an m2_2 value and forwards both to
 * AdRingtoneRenewalActivity.ComposeContent.RenewalContent.onRenewalRequested whenever invoked,
 * returning that call's result.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import j1.m2_2;
import kotlin.jvm.functions.Function0;

final class RenewalActivityModelInvoker implements Function0 {

    private final AdRingtoneRenewalActivity activity;
    private final m2_2 model;

    RenewalActivityModelInvoker(AdRingtoneRenewalActivity activity, m2_2 model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        return AdRingtoneRenewalActivity.ComposeContent.RenewalContent.onRenewalRequested(activity, model);
    }
}
