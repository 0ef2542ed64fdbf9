package com.quanobex.moonworshipper.ui.ringtones;

import pp.a_2;

/**
 * Captures no state, so every invoke just delegates to createWatchedState and returns its result.
 */
final class RenewalActivityInvoker implements a_2 {

    @Override
    public final Object invoke() {
        return AdRingtoneRenewalActivity.ComposeContent.createWatchedState();
    }
}
