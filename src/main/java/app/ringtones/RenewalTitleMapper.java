package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.AdRingtoneRenewalActivity;

import pp.l_2;

/**
 * Casts its argument to String before onRewardedAdFailedToLoad; other types throw.
 */
public final class RenewalTitleMapper implements l_2 {
    @Override
    public final Object invoke(Object value) {
        return AdRingtoneRenewalActivity.onRewardedAdFailedToLoad((String) value);
    }
}
