/*
 * Stateless Kotlin Function0 returning whatever
 * AdRingtoneRenewalActivity.ComposeContent.createWatchedState produces, called afresh on each
 * invoke.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import kotlin.jvm.functions.Function0;

final class RenewalActivityInvoker implements Function0 {

    @Override
    public final Object invoke() {
        return AdRingtoneRenewalActivity.ComposeContent.createWatchedState();
    }
}
