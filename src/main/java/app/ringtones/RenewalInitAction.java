/*
 * Stateless Function0 that returns the result of AdRingtoneRenewalActivity.initRenewal on each
 * invoke.
 */
package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.AdRingtoneRenewalActivity;

public final class RenewalInitAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return AdRingtoneRenewalActivity.initRenewal();
    }
}
