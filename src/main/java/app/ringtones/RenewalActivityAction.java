package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.AdRingtoneRenewalActivity;

/**
 * Each invoke calls showRewardedAd with the captured activity and callback and returns its result.
 */
public final class RenewalActivityAction implements pp.a_2 {
    public final AdRingtoneRenewalActivity activity;
    public final pp.a_2 callback;

    public RenewalActivityAction(AdRingtoneRenewalActivity activity, pp.a_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        return AdRingtoneRenewalActivity.showRewardedAd(activity, callback);
    }
}
