/*
 * Function0 that pairs an AdRingtoneUnlockActivity with a callback; each invoke passes both to
 * unlockWithPurchase and returns its result, without calling the callback itself.
 */
package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.AdRingtoneUnlockActivity;

public final class UnlockPurchaseAction implements kotlin.jvm.functions.Function0 {
    public final AdRingtoneUnlockActivity activity;
    public final kotlin.jvm.functions.Function0 callback;

    public UnlockPurchaseAction(AdRingtoneUnlockActivity activity, kotlin.jvm.functions.Function0 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        return AdRingtoneUnlockActivity.unlockWithPurchase(activity, callback);
    }
}
