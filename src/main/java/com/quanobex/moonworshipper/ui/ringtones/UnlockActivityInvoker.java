package com.quanobex.moonworshipper.ui.ringtones;

import pp.a_2;

/**
 * Captures no state; every invoke delegates to createUnlockStateHolder and returns its result.
 */
final class UnlockActivityInvoker implements a_2 {

    @Override
    public final Object invoke() {
        return AdRingtoneUnlockActivity.OnCreateContent.createUnlockStateHolder();
    }
}
