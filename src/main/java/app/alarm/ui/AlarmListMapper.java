/*
 * Stateless one-argument function that casts its input to c0_2 and returns
 * AlarmListComposeView.bridgeKeyForAd for it.
 */
package app.alarm.ui;

import com.quanobex.moonworshipper.ui.main.list.AlarmListComposeView;

import g0.c0_2;

import kotlin.jvm.functions.Function1;

public final class AlarmListMapper implements Function1 {
    @Override
    public final Object invoke(Object it) {
        return AlarmListComposeView.bridgeKeyForAd((c0_2) it);
    }
}
