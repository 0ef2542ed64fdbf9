/*
 * Stateless Kotlin Function0 returning the result of
 * AdRingtoneUnlockActivity.OnCreateContent.createUnlockStateHolder, called afresh on each invoke.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import kotlin.jvm.functions.Function0;

final class UnlockActivityInvoker implements Function0 {

    @Override
    public final Object invoke() {
        return AdRingtoneUnlockActivity.OnCreateContent.createUnlockStateHolder();
    }
}
