package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.AdRingtoneUnlockActivity;

import pp.l_2;

/**
 * The argument must be a String; it is cast before onAdLoadFailed.
 */
public final class UnlockTitleMapper implements l_2 {
    @Override
    public final Object invoke(Object value) {
        return AdRingtoneUnlockActivity.onAdLoadFailed((String) value);
    }
}
