package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.AdRingtoneUnlockActivity;

/**
 * Calls launchRewardedAd with the captured activity and callback whenever invoked; it holds no
 * other state.
 */
public final class UnlockActivityAction implements pp.a_2 {
    public final AdRingtoneUnlockActivity activity;
    public final pp.a_2 callback;

    public UnlockActivityAction(AdRingtoneUnlockActivity activity, pp.a_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        return AdRingtoneUnlockActivity.launchRewardedAd(activity, callback);
    }
}
