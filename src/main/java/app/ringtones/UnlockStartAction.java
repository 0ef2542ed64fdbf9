/*
 * Stateless Function0 that returns the result of AdRingtoneUnlockActivity.noOp on each invoke.
 */
package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.AdRingtoneUnlockActivity;

public final class UnlockStartAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return AdRingtoneUnlockActivity.noOp();
    }
}
