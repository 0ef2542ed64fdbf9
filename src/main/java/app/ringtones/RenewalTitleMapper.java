/*
 * Function1 that casts its argument to String and returns onRewardedAdFailedToLoad for it; any
 * other type throws ClassCastException.
 */
package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.AdRingtoneRenewalActivity;

import kotlin.jvm.functions.Function1;

public final class RenewalTitleMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return AdRingtoneRenewalActivity.onRewardedAdFailedToLoad((String) value);
    }
}
