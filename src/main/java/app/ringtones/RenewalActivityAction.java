/*
 * Function0 that pairs an AdRingtoneRenewalActivity with a callback; each invoke passes both to
 * showRewardedAd and returns its result. The callback is stored unchanged and is not called here.
 */
package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.AdRingtoneRenewalActivity;

public final class RenewalActivityAction implements kotlin.jvm.functions.Function0 {
    public final AdRingtoneRenewalActivity activity;
    public final kotlin.jvm.functions.Function0 callback;

    public RenewalActivityAction(AdRingtoneRenewalActivity activity, kotlin.jvm.functions.Function0 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        return AdRingtoneRenewalActivity.showRewardedAd(activity, callback);
    }
}
