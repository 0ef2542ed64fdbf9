/*
 * Function1 that casts its argument to String and returns onAdLoadFailed for it; a non-String
 * throws ClassCastException.
 */
package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.AdRingtoneUnlockActivity;

import kotlin.jvm.functions.Function1;

public final class UnlockTitleMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return AdRingtoneUnlockActivity.onAdLoadFailed((String) value);
    }
}
