/*
 * Kotlin Function0 that needs only an m2_2 value, not the activity, and passes it to
 * AdRingtoneRenewalActivity.ComposeContent.RenewalContent.onAdWatched on each invoke.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import j1.m2_2;
import kotlin.jvm.functions.Function0;

final class RenewalModelInvoker implements Function0 {

    private final m2_2 model;

    RenewalModelInvoker(m2_2 model) {
        this.model = model;
    }

    @Override
    public final Object invoke() {
        return AdRingtoneRenewalActivity.ComposeContent.RenewalContent.onAdWatched(model);
    }
}
