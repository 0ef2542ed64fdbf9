/*
 * Function0 that pairs an AdRingtoneUnlockActivity with a callback; each invoke passes both to
 * launchRewardedAd and returns its result, without calling the callback itself.
 */
package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.AdRingtoneUnlockActivity;

public final class UnlockActivityAction implements kotlin.jvm.functions.Function0 {
    public final AdRingtoneUnlockActivity activity;
    public final kotlin.jvm.functions.Function0 callback;

    public UnlockActivityAction(AdRingtoneUnlockActivity activity, kotlin.jvm.functions.Function0 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        return AdRingtoneUnlockActivity.launchRewardedAd(activity, callback);
    }
}
