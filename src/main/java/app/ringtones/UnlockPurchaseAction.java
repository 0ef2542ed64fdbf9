package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.AdRingtoneUnlockActivity;

/**
 * Calls unlockWithPurchase with the captured activity and callback on each invoke and returns its
 * result.
 */
public final class UnlockPurchaseAction implements pp.a_2 {
    public final AdRingtoneUnlockActivity activity;
    public final pp.a_2 callback;

    public UnlockPurchaseAction(AdRingtoneUnlockActivity activity, pp.a_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        return AdRingtoneUnlockActivity.unlockWithPurchase(activity, callback);
    }
}
